/*
 * Inflates or wraps the profile editing layout and holds its TopBar, avatar image, edit icon, text
 * input and confirm view as final fields. bind walks the profile-prefixed IDs in order beneath the
 * root. The first lookup that returns null ends the walk and becomes a NullPointerException naming
 * that ID, and only a full set builds the binding.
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
import top.calmetra.talnotia.widget.EditText;
import top.calmetra.talnotia.widget.RCImageView;
import top.calmetra.talnotia.widget.TextView;
import top.calmetra.talnotia.widget.TopBar;

/** ProfileFragment's layout fragment_profile: bar, avatar with its edit icon, nickname input, confirm button. */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final ImageView iconView;

  /**
   * inputEdit and confirmButton are the app's EditText and TextView widgets, imported above, not
   * the platform classes of the same names.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView confirmButton;

  public ProfileBinding(@NonNull LinearLayout rootView, @NonNull TopBar topBar, @NonNull RCImageView avatarImage, @NonNull ImageView iconView, @NonNull EditText inputEdit, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.avatarImage = avatarImage;
    this.iconView = iconView;
    this.inputEdit = inputEdit;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent only shapes the root's layout parameters. attachToRoot stays false so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.profileTopBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      RCImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // iconView is typed as the platform ImageView, so any ImageView subclass under
      // R.id.profileIcon passes.
      id = R.id.profileIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.profileInput;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.profileConfirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException after every
      // lookup has succeeded.
      return new ProfileBinding((LinearLayout) rootView, topBar, avatarImage, iconView, inputEdit, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
