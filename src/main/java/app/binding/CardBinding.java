/*
 * Keeps one rank row's views so the row's adapter can fill the cover, texts and hits without
 * looking them up again. The constructor is the only way to build it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.HeightImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TextView;

/** A rank list row (item_video_card): cover, name, blurb, remarks tag and hits. */
public final class CardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SingleLineTextView hitsView;

  @NonNull
  public final TextView blurbView;

  @NonNull
  public final HeightImageView imageView;

  @NonNull
  public final SingleLineTextView remarksView;

  @NonNull
  public final SingleLineTextView nameView;

  /**
   * The caller finds the five child views and passes them with the row's root. They are stored
   * unchecked, and getRoot returns that same root.
   */
  public CardBinding(@NonNull LinearLayout root, @NonNull SingleLineTextView hitsView, @NonNull TextView blurbView, @NonNull HeightImageView imageView, @NonNull SingleLineTextView remarksView, @NonNull SingleLineTextView nameView) {
    this.root = root;
    this.hitsView = hitsView;
    this.blurbView = blurbView;
    this.imageView = imageView;
    this.remarksView = remarksView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
