/*
 * Binds the dialog_register sheet layout to typed fields under a LinearLayout root. inflate builds
 * the layout and delegates to bind, which resolves seven child ids in a fixed order. The first id
 * not found stops the walk and raises an exception naming it. A binding that is returned therefore
 * has every view present, ready for the dialog code to wire listeners and read input.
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
import com.github.zagum.expandicon.ExpandIconView;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.EditText;
import top.calmetra.talnotia.widget.PasswdEditText;
import top.calmetra.talnotia.widget.TextView;

/** RegisterDialog's sheet layout dialog_register: handle, title row with mode icon, account and password inputs, submit button, terms line. */
public final class DialogRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandIconView expandIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final PasswdEditText passwordEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView linkText;

  /**
   * Keeps the views exactly as passed; bind is the path that checks they exist, so direct callers
   * must supply views from this layout themselves.
   */
  public DialogRegisterBinding(@NonNull LinearLayout rootView, @NonNull ExpandIconView expandIcon, @NonNull TextView labelText, @NonNull ImageView icon, @NonNull EditText inputEdit, @NonNull PasswdEditText passwordEdit, @NonNull TextView titleText, @NonNull TextView linkText) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.labelText = labelText;
    this.icon = icon;
    this.inputEdit = inputEdit;
    this.passwordEdit = passwordEdit;
    this.titleText = titleText;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false regardless, then addView attaches when asked, so parent only shapes
    // layout params there; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.registerExpandIcon;
      // ExpandIconView is a third-party widget, looked up under the root the same way as the
      // platform views.
      ExpandIconView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.registerLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.registerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.registerInput;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.registerPassword;
      PasswdEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.registerButton;
      // The view with id registerButton is stored in titleText; code that needs that view reaches
      // it through titleText, not a field named after the button.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.registerLink;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // Requires dialog_register's root to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DialogRegisterBinding((LinearLayout) rootView, expandIcon, labelText, icon, inputEdit, passwordEdit, titleText, linkText);
    }
    // id is left at the lookup that failed; getResourceName resolves it to package:type/entry so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
