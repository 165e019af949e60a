/*
 * Wraps search_bar: inflate builds the layout, and bind finds the space, back icon, search text
 * and divider beneath the root. It stores each one with the root in final fields, or throws on the
 * first view that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.SingleLineTextView;

/** SearchBar's layout search_bar. */
public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final SingleLineTextView searchText;

  @NonNull
  public final View divider;

  public SearchBarBinding(@NonNull LinearLayout root, @NonNull Space space, @NonNull ImageView backIcon, @NonNull SingleLineTextView searchText, @NonNull View divider) {
    this.root = root;
    this.space = space;
    this.backIcon = backIcon;
    this.searchText = searchText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets the parent's layout
    // params. addView runs only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.space;
      // The lookups go space, back icon, search text, divider. When several views are absent, the
      // message names the earliest in that order: with both backIcon and divider2 missing, the
      // break happens at backIcon and divider2 is never checked.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.searchText;
      SingleLineTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The divider field is filled from the id divider2, so renaming the field does not change
      // which view is found.
      id = R.id.divider2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new SearchBarBinding((LinearLayout) rootView, space, backIcon, searchText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
