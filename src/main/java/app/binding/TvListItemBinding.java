package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.SingleLineTextView;

/**
 * A home section (layout tv_list_item): background the title's colour bar, title and subtitle,
 * content the body and road the column that holds the section's rows of videos.
 */
public final class TvListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final SingleLineTextView subtitle;

  @NonNull
  public final SingleLineTextView title;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout road;

  public TvListItemBinding(@NonNull RelativeLayout root, @NonNull View background, @NonNull SingleLineTextView subtitle, @NonNull SingleLineTextView title, @NonNull LinearLayout content, @NonNull LinearLayout road) {
    this.root = root;
    this.background = background;
    this.subtitle = subtitle;
    this.title = title;
    this.content = content;
    this.road = road;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
