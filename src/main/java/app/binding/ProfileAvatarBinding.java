/*
 * Inflates or wraps the avatar chooser layout and holds its grid RecyclerView, the
 * MultiStateContainer around it and the TopBar. bind looks each up beneath the root in a fixed
 * order: profile_recycler, then profile_state, then profile_bar. It throws a NullPointerException
 * with the first missing ID's resource name, and only a complete set reaches the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zy.multistatepage.MultiStateContainer;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.TopBar;

/** Layout fragment_profile_avatar (ProfileFragment2.kt, the avatar chooser grid): grid list, its state container, bar. */
public final class ProfileAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MultiStateContainer stateContainer;

  @NonNull
  public final TopBar bar;

  public ProfileAvatarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler, @NonNull MultiStateContainer stateContainer, @NonNull TopBar bar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.stateContainer = stateContainer;
    this.bar = bar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is neither attached nor given parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; the manual addView that follows throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_profile_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAvatarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.profile_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.profile_state;
      MultiStateContainer stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.profile_bar;
      TopBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new ProfileAvatarBinding((LinearLayout) rootView, recycler, stateContainer, bar);
    }
    // getResourceName gives the full package:type/entry name, and it throws
    // Resources.NotFoundException itself for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
