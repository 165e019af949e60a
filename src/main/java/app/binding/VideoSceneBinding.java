/*
 * Holds the video-scene layout's views: a LinearLayout root with back and full-screen ImageViews,
 * a title, a divider View and a RecyclerView. There is no inflate or bind, so whoever builds it
 * passes all six views to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.SingleLineTextView;

/** VideoScene's layout fragment_video_scene: title row (back, title, full-screen button), divider, list. */
public final class VideoSceneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final SingleLineTextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  /** The list under the name ClickHandler uses. */
  @NonNull
  public final RecyclerView list;

  public VideoSceneBinding(@NonNull LinearLayout root, @NonNull ImageView backButton, @NonNull View divider, @NonNull ImageView fullscreenButton, @NonNull SingleLineTextView titleView, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.backButton = backButton;
    this.divider = divider;
    this.fullscreenButton = fullscreenButton;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    // list is set to this same RecyclerView, so both names reach one list.
    this.list = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
