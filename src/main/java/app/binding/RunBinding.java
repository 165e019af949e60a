/*
 * Holds the views of the fragment_run sheet. It has no inflate or bind, so a caller must find the
 * views itself and pass them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.RCLinearLayout;
import top.calmetra.talnotia.widget.SingleLineTextView;

/** RunFragment's sheet layout fragment_run: title, close icon, divider, running tasks. */
public final class RunBinding implements ViewBinding {
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SingleLineTextView titleView;

  /**
   * Parameters run alphabetically rather than in field order: the root comes fourth, between
   * recyclerView and titleView, so a call that passes the root first will not match.
   */
  public RunBinding(@NonNull View dividerView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull RCLinearLayout rootView, @NonNull SingleLineTextView titleView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * The return type is narrowed to RCLinearLayout, so callers need no cast to use the root as that
   * type.
   */
  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }
}
