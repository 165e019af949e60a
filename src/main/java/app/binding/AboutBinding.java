/*
 * Holds the about page's views in final fields, filled once by the constructor. Nothing here
 * inflates or looks views up, so whoever builds it must find every view first and pass them all
 * in; getRoot then returns the root that was passed.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.DialogTitleView;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TextView;

/** AboutFragment's layout fragment_about; the fragment looks its views up itself. */
public final class AboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final SingleLineTextView contentView;

  @NonNull
  public final TextView versionView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final DialogTitleView footerView;

  public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull SingleLineTextView contentView, @NonNull TextView versionView, @NonNull View divider, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull DialogTitleView footerView) {
    this.rootView = rootView;
    this.background = background;
    this.contentView = contentView;
    this.versionView = versionView;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
