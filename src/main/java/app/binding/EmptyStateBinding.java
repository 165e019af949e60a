/*
 * Binds the view_state_empty layout, an image and a text under a FrameLayout root, to typed
 * fields. inflate builds the layout and calls bind. bind checks both ids and throws on the first
 * absent one, so a returned binding holds both views.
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

/** EmptyState's layout view_state_empty. */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SingleLineTextView text;

  /**
   * Assigns the views without checks; only bind confirms they exist under root.
   */
  public EmptyStateBinding(@NonNull FrameLayout root, @NonNull ImageView image, @NonNull SingleLineTextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then attaches with addView when requested; parent is used only for
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.empty_text;
      SingleLineTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires a FrameLayout root for view_state_empty, or the cast throws ClassCastException.
      return new EmptyStateBinding((FrameLayout) rootView, image, text);
    }
    // Only reached through a break, with id naming the first image or text view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
