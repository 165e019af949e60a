package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.RCImageView;

/**
 * The recently watched row of the home and me screens (layout recent_video_item): image the
 * cover, text the name and episode. kind is the shrinker's merged-binding tag (2 here).
 */
public final class RecentVideoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final TextView text;

  public final int kind;

  public RecentVideoItemBinding(@NonNull LinearLayout root, @NonNull RCImageView image, @NonNull TextView text, int kind) {
    this.root = root;
    this.image = image;
    this.text = text;
    this.kind = kind;
  }

  @NonNull
  public LinearLayout rootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
