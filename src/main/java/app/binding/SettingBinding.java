/*
 * Wraps fragment_setting: inflate builds the tree, and bind finds the six preference items, the
 * top bar and the action button beneath the root. It stores them with the root in final fields, or
 * throws on the first view that is absent. bind can also wrap a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.PreferenceItem;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TopBar;

/** Layout fragment_setting (SettingFragment.kt). */
public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PreferenceItem aboutItem;

  @NonNull
  public final PreferenceItem clearHistoryItem;

  @NonNull
  public final PreferenceItem downloadItem;

  @NonNull
  public final PreferenceItem selectorPlayerItem;

  @NonNull
  public final PreferenceItem selectorThemeItem;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final SingleLineTextView actionButton;

  @NonNull
  public final PreferenceItem versionItem;

  /**
   * Six parameters share the PreferenceItem type and are matched only by position. versionItem
   * comes last, after topBar and actionButton, so moving a PreferenceItem argument still compiles
   * but binds the wrong row.
   */
  public SettingBinding(@NonNull LinearLayout rootView, @NonNull PreferenceItem aboutItem, @NonNull PreferenceItem clearHistoryItem, @NonNull PreferenceItem downloadItem, @NonNull PreferenceItem selectorPlayerItem, @NonNull PreferenceItem selectorThemeItem, @NonNull TopBar topBar, @NonNull SingleLineTextView actionButton, @NonNull PreferenceItem versionItem) {
    this.rootView = rootView;
    this.aboutItem = aboutItem;
    this.clearHistoryItem = clearHistoryItem;
    this.downloadItem = downloadItem;
    this.selectorPlayerItem = selectorPlayerItem;
    this.selectorThemeItem = selectorThemeItem;
    this.topBar = topBar;
    this.actionButton = actionButton;
    this.versionItem = versionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent but not attached, so the parent still supplies layout
    // params. addView attaches it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor order. With clearHistoryItem and versionItem both missing, the
      // break at clearHistoryItem leaves id there, the message names it, and versionItem is never
      // checked.
      id = R.id.aboutItem;
      PreferenceItem aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.clearHistoryItem;
      PreferenceItem clearHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryItem == null) {
        break missingId;
      }

      id = R.id.downloadItem;
      PreferenceItem downloadItem = ViewBindings.findChildViewById(rootView, id);
      if (downloadItem == null) {
        break missingId;
      }

      id = R.id.selectorPlayerItem;
      PreferenceItem selectorPlayerItem = ViewBindings.findChildViewById(rootView, id);
      if (selectorPlayerItem == null) {
        break missingId;
      }

      id = R.id.selectorThemeItem;
      PreferenceItem selectorThemeItem = ViewBindings.findChildViewById(rootView, id);
      if (selectorThemeItem == null) {
        break missingId;
      }

      // The top bar is found by the id topBar2; the field name does not affect which view is
      // found.
      id = R.id.topBar2;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      SingleLineTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.versionItem;
      PreferenceItem versionItem = ViewBindings.findChildViewById(rootView, id);
      if (versionItem == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Another root type throws ClassCastException here
      // instead of the missing-view message.
      return new SettingBinding((LinearLayout) rootView, aboutItem, clearHistoryItem, downloadItem, selectorPlayerItem, selectorThemeItem, topBar, actionButton, versionItem);
    }
    // getResourceName turns the id into its full package:id/entry name. If only actionButton is
    // absent, the message ends with id/actionButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
