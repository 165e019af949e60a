/*
 * Binds the loading-state layout. inflate inflates view_state_loading, optionally attaches it to
 * the parent, and passes the root to bind. bind looks up the progress indicator and its text and
 * throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.SingleLineTextView;

/** LoadingState's layout view_state_loading. */
public final class LoadingStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final SingleLineTextView text;

  public LoadingStateBinding(@NonNull FrameLayout root, @NonNull CircularProgressIndicator progress, @NonNull SingleLineTextView text) {
    this.root = root;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the root, but the parent is still given so it can supply layout
    // params; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingStateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The text field comes from the id progress_text.
      id = R.id.progress_text;
      SingleLineTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new LoadingStateBinding((FrameLayout) rootView, progress, text);
    }
    // Reached only through a break, with id still holding the failed lookup, for example
    // R.id.progress when the indicator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
