/*
 * Binds one local_item row. inflate inflates it, optionally attaches it to the parent, and passes
 * the root to bind. bind finds seven children by id in a fixed order and throws, naming the first
 * one missing; otherwise it builds the binding around the root cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.HeightImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;

/** Layout local_item (FileAdapter.kt). */
public final class LocalItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HeightImageView cover;

  @NonNull
  public final SingleLineTextView sizeText;

  @NonNull
  public final SingleLineTextView titleText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final SingleLineTextView countText;

  @NonNull
  public final LinearLayout countLayout;

  /**
   * Stores the views as given without checks; bind is the path that ensures they exist.
   */
  public LocalItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull HeightImageView cover, @NonNull SingleLineTextView sizeText, @NonNull SingleLineTextView titleText, @NonNull ImageView moreIcon, @NonNull SingleLineTextView countText, @NonNull LinearLayout countLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.cover = cover;
    this.sizeText = sizeText;
    this.titleText = titleText;
    this.moreIcon = moreIcon;
    this.countText = countText;
    this.countLayout = countLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.local_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      // The icon field is looked up by the id cover, while the cover field below comes from
      // coverView; keep these pairings when renaming ids in the layout.
      id = R.id.cover;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.coverView;
      HeightImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.sizeText;
      SingleLineTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // titleText is bound to the id titleText2.
      id = R.id.titleText2;
      SingleLineTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.countText;
      SingleLineTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of local_item is not a LinearLayout.
      return new LocalItemBinding((LinearLayout) rootView, icon, cover, sizeText, titleText, moreIcon, countText, countLayout);
    }
    // Reached only through a break, with id at the lookup that failed. For example, it is
    // R.id.moreIcon when the more icon is absent and every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
