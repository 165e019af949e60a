/*
 * Holds a grid card's views with b as the LinearLayout root. There is no inflate or bind, so the
 * caller supplies all five views.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.WidthImageView;

/** ResultItemView's grid card (item_result_width): f the cover in its frame c, e the name, d the remarks. */
public final class WidthItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout b;

  @NonNull
  public final WidthImageView f;

  @NonNull
  public final FrameLayout c;

  @NonNull
  public final SingleLineTextView d;

  @NonNull
  public final SingleLineTextView e;

  /**
   * Parameters come in field order b, f, c, d, e, so swapping d and e silently exchanges the
   * remarks and the name.
   */
  public WidthItemBinding(@NonNull LinearLayout b, @NonNull WidthImageView f, @NonNull FrameLayout c, @NonNull SingleLineTextView d, @NonNull SingleLineTextView e) {
    this.b = b;
    this.f = f;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return b;
  }
}
