/*
 * Binds the view_state_error layout, an image, a message and a retry view under a FrameLayout
 * root, to typed fields. inflate creates the layout and passes its root to bind. bind checks the
 * three ids in order and throws on the first one missing, so callers get all three views or no
 * binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.SingleLineTextView;

/** ErrorState's layout view_state_error. */
public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SingleLineTextView message;

  @NonNull
  public final SingleLineTextView retry;

  /**
   * Keeps the given views unchecked; a binding built here directly has none of bind's guarantees.
   */
  public ErrorStateBinding(@NonNull FrameLayout root, @NonNull ImageView image, @NonNull SingleLineTextView message, @NonNull SingleLineTextView retry) {
    this.root = root;
    this.image = image;
    this.message = message;
    this.retry = retry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView does so on request, keeping parent's layout params,
    // which makes a non-null parent necessary when attachToParent is true.
    View root = inflater.inflate(R.layout.view_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.error_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.error_text;
      // The message field is read from id error_text, so the layout id and the field name differ
      // here.
      SingleLineTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.retry;
      SingleLineTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if view_state_error has another root
      // type.
      return new ErrorStateBinding((FrameLayout) rootView, image, message, retry);
    }
    // Builds the message from the id at which the lookup broke out, so it names that absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
