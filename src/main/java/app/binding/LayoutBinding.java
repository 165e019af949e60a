package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of two widget layouts: TopBar's top_bar (title, content slot, icon) and
 * PreferenceItem's preference_item (icon, subtitle, title; built with kind 1). Views a layout
 * lacks are null.
 */
public final class LayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  public final TextView titleView;

  @Nullable
  public final View containerView;

  public final ImageView iconView;

  @Nullable
  public final TextView subtitleView;

  public final int kind;

  /** top_bar. */
  public LayoutBinding(@NonNull ViewGroup root, @NonNull TextView titleView,
      @NonNull View containerView, @NonNull ImageView iconView) {
    this.root = root;
    this.titleView = titleView;
    this.containerView = containerView;
    this.iconView = iconView;
    this.subtitleView = null;
    this.kind = 0;
  }

  /** preference_item. */
  public LayoutBinding(@NonNull ViewGroup root, @NonNull ImageView iconView,
      @NonNull TextView subtitleView, @NonNull TextView titleView, int kind) {
    this.root = root;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.containerView = null;
    this.kind = kind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
