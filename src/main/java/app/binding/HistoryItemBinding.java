/*
 * Holds the five views of one watch-history row as public final fields, set once through the
 * constructor. It has no inflate or bind of its own, so whatever builds the row must find the
 * views itself and pass them in.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.HeightImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TextView;

/**
 * A watch-history row (layout history_item): cover, icon the video name, title the episode and
 * time left, subtitle the time watched.
 */
public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SingleLineTextView title;

  @NonNull
  public final HeightImageView cover;

  @NonNull
  public final TextView icon;

  @NonNull
  public final SingleLineTextView subtitle;

  /**
   * Stores each view as given and checks none of them, so the non-null rule rests on the caller.
   */
  public HistoryItemBinding(@NonNull LinearLayout root, @NonNull SingleLineTextView title, @NonNull HeightImageView cover, @NonNull TextView icon, @NonNull SingleLineTextView subtitle) {
    this.root = root;
    this.title = title;
    this.cover = cover;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
