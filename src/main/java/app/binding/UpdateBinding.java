/*
 * Binds the update dialog's five TextViews under a LinearLayout root. Its single inflate builds
 * fragment_update and hands the root to bind. bind looks up title, version, content, update and
 * cancel in that order, then either returns the binding or throws for the first absent id. There
 * is no overload without a parent, so every caller states a parent and attachToParent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;

/** Layout fragment_update (UpdateFragment.kt): title, versions, description, update and cancel. */
public final class UpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView cancelButton;

  public UpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView versionText,
      @NonNull TextView contentText, @NonNull TextView updateButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.versionText = versionText;
    this.contentText = contentText;
    this.updateButton = updateButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. When the caller asks for attachment, the root is
    // added with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.update_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.update_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.update_button;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // This line is reached only when all five lookups found a view, and the cast requires
      // fragment_update's root to be a LinearLayout.
      return new UpdateBinding((LinearLayout) rootView, titleText, versionText, contentText, updateButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a name such as package:id/update_content. So a layout without the
    // content view gives "Missing required view with ID: package:id/update_content".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
