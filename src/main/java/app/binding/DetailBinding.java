/*
 * Groups seven row views under one object for the ViewBinding contract. Unlike the inflating
 * bindings it has no inflate or bind, so whoever builds it must find the views first and pass them
 * in.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TextView;

/** A notice row (item_notice): title, intro, time, the pinned tag in the footer and the count. */
public final class DetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView avatarView;

  @NonNull
  public final SingleLineTextView nameView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final SingleLineTextView subtitleView;

  /**
   * Nothing here checks that the passed views are children of rootLayout; the caller answers for
   * that.
   */
  public DetailBinding(@NonNull LinearLayout rootLayout, @NonNull TextView labelView, @NonNull TextView avatarView, @NonNull SingleLineTextView nameView, @NonNull TextView contentView, @NonNull LinearLayout extraLayout, @NonNull SingleLineTextView subtitleView) {
    this.rootLayout = rootLayout;
    this.labelView = labelView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.contentView = contentView;
    this.extraLayout = extraLayout;
    this.subtitleView = subtitleView;
  }

  /**
   * Returns the same object as getRoot; this name exposes the root without going through the
   * ViewBinding interface.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
