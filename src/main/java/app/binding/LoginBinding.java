/*
 * Binds the log-in sheet. inflate inflates fragment_login, optionally attaches it, and passes the
 * root to bind. bind finds nine children by id in a fixed order and throws, naming the first one
 * missing; otherwise it builds the binding around the root cast to RCFrameLayout.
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
import top.calmetra.talnotia.widget.PasswdEditText;
import top.calmetra.talnotia.widget.RCFrameLayout;
import top.calmetra.talnotia.widget.SingleLineEditText;
import top.calmetra.talnotia.widget.SingleLineTextView;

/** Log-in sheet (fragment_login, LoginFragment); rootLayout is the root under the name the sheet uses. */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final RCFrameLayout rootView;

  @NonNull
  public final ExpandIconView expandIcon;

  @NonNull
  public final SingleLineTextView loginButton;

  @NonNull
  public final SingleLineTextView tipText;

  @NonNull
  public final SingleLineTextView protocolText;

  @NonNull
  public final ImageView protocolIcon;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final PasswdEditText passwordInput;

  @NonNull
  public final SingleLineTextView titleText;

  @NonNull
  public final SingleLineEditText phoneInput;

  @NonNull
  public final RCFrameLayout rootLayout;

  /**
   * Takes the root and nine children. rootLayout has no parameter of its own and is set from
   * rootView at the end, so both fields always hold one view.
   */
  public LoginBinding(@NonNull RCFrameLayout rootView, @NonNull ExpandIconView expandIcon, @NonNull SingleLineTextView loginButton, @NonNull SingleLineTextView tipText, @NonNull SingleLineTextView protocolText, @NonNull ImageView protocolIcon, @NonNull LinearLayout registerLayout, @NonNull PasswdEditText passwordInput, @NonNull SingleLineTextView titleText, @NonNull SingleLineEditText phoneInput) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.loginButton = loginButton;
    this.tipText = tipText;
    this.protocolText = protocolText;
    this.protocolIcon = protocolIcon;
    this.registerLayout = registerLayout;
    this.passwordInput = passwordInput;
    this.titleText = titleText;
    this.phoneInput = phoneInput;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public RCFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand, so attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing id is ever
      // reported.
      id = R.id.expandIcon;
      ExpandIconView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.loginButton;
      SingleLineTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tipText;
      SingleLineTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.protocolText;
      SingleLineTextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.protocolIcon;
      ImageView protocolIcon = ViewBindings.findChildViewById(rootView, id);
      if (protocolIcon == null) {
        break missingId;
      }

      id = R.id.registerLayout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      PasswdEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // titleText is bound to the id titleText3; renaming either side alone breaks bind.
      id = R.id.titleText3;
      SingleLineTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // phoneInput is the last lookup; getting past it means all nine children were found.
      id = R.id.phoneInput;
      SingleLineEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The same cast root fills rootView and, through the constructor, rootLayout; a root that is
      // not an RCFrameLayout throws ClassCastException.
      return new LoginBinding((RCFrameLayout) rootView, expandIcon, loginButton, tipText, protocolText, protocolIcon, registerLayout, passwordInput, titleText, phoneInput);
    }
    // Reached only through a break, with id at the failed lookup. For example, a missing
    // passwordInput reports the full resource name of R.id.passwordInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
