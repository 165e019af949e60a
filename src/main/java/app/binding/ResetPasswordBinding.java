/*
 * Wraps the reset_password layout: inflate builds the tree and passes it to bind, which finds the
 * three password inputs, the submit button and the top bar beneath the root and stores them in
 * final fields beside the root. A view absent from the tree stops bind with an exception instead
 * of leaving a half-filled binding.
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
import top.calmetra.talnotia.widget.PasswdEditText;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TopBar;

/** Layout reset_password (ResetPasswordFragment.kt). */
public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PasswdEditText passwordInput;

  @NonNull
  public final PasswdEditText newPasswordInput;

  @NonNull
  public final SingleLineTextView submitButton;

  @NonNull
  public final PasswdEditText confirmPasswordInput;

  @NonNull
  public final TopBar topBar;

  /**
   * Three parameters share the PasswdEditText type, so swapping the current, new and confirm
   * inputs at a call site still compiles. The order is current, new, submit button, confirm, top
   * bar, which is the same order bind looks them up.
   */
  public ResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull PasswdEditText passwordInput, @NonNull PasswdEditText newPasswordInput, @NonNull SingleLineTextView submitButton, @NonNull PasswdEditText confirmPasswordInput, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.newPasswordInput = newPasswordInput;
    this.submitButton = submitButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent but not attached, so it still gets the parent's layout
    // params. addView attaches it only if attachToParent is true, and that branch needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.password_input;
      PasswdEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      PasswdEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      SingleLineTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      PasswdEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ResetPasswordBinding((LinearLayout) rootView, passwordInput, newPasswordInput, submitButton, confirmPasswordInput, topBar);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // password_input is found but new_password_input is absent, getResourceName gives the full
    // name in package:id/new_password_input form, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
