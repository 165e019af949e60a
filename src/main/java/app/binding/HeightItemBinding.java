package app.binding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.HeightImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;

/**
 * ResultItemView's list row (item_result_height): b the row, c the blurb, d the name, e the cover,
 * f the remarks and g the actor tags.
 */
public final class HeightItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout b;

  @NonNull
  public final SingleLineTextView c;

  @NonNull
  public final HeightImageView e;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final SingleLineTextView d;

  @NonNull
  public final SingleLineTextView f;

  public HeightItemBinding(@NonNull LinearLayout b, @NonNull SingleLineTextView c, @NonNull HeightImageView e, @NonNull LinearLayout g, @NonNull SingleLineTextView d, @NonNull SingleLineTextView f) {
    this.b = b;
    this.c = c;
    this.e = e;
    this.g = g;
    this.d = d;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return b;
  }
}
