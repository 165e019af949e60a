/*
 * Wraps fragment_source: inflate builds the tree, and bind pulls the multi-select bottom bar, the
 * list and the top bar from beneath the root into final fields, throwing on the first one that is
 * missing.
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
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.adapter.multiple.MultipleBottomBar;
import top.calmetra.talnotia.widget.TopBar;

/** Download sources of a video (fragment_source): top bar, list and the multi-select bottom bar. */
public final class SourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MultipleBottomBar bottomBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBar topBar;

  public SourceBinding(@NonNull LinearLayout rootView, @NonNull MultipleBottomBar bottomBar, @NonNull RecyclerView recyclerView, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent without attaching, so it takes the parent's layout
    // params. addView attaches it only if asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SourceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBar;
      MultipleBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The list and the top bar use the ids recyclerView6 and topBar3; only these ids, not the
      // field names, decide which views are found.
      id = R.id.recyclerView6;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar3;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new SourceBinding((LinearLayout) rootView, bottomBar, recyclerView, topBar);
    }
    // Reached only by a break, with id still at the failed lookup. For example, if bottomBar and
    // recyclerView6 are found but topBar3 is not, the message ends with the full
    // package:id/topBar3 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
