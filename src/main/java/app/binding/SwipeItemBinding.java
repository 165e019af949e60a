package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.aitsuki.swipe.SwipeLayout;
import top.calmetra.talnotia.widget.HeightImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;

/**
 * ResultItemView's swipeable row (item_result_swipe): b the row content, c the menu button with
 * its text i, d the blurb, e the cover, f the actor tags, g the name and h the remarks.
 */
public final class SwipeItemBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout a;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final RelativeLayout c;

  @NonNull
  public final TextView i;

  @NonNull
  public final SingleLineTextView d;

  @NonNull
  public final HeightImageView e;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final SingleLineTextView g;

  @NonNull
  public final SingleLineTextView h;

  public SwipeItemBinding(@NonNull SwipeLayout a, @NonNull LinearLayout b, @NonNull RelativeLayout c, @NonNull TextView i, @NonNull SingleLineTextView d, @NonNull HeightImageView e, @NonNull LinearLayout f, @NonNull SingleLineTextView g, @NonNull SingleLineTextView h) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.i = i;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return a;
  }
}
