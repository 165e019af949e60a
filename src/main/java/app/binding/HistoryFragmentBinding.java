/*
 * Binds the fragment_history layout, five child views under a RelativeLayout root, to typed
 * fields. inflate creates the layout and passes its root to bind. bind looks the views up in a
 * fixed order and stops with an exception at the first id it cannot find, so every field of a
 * result is a real view. The ids indicator and stateContainer are also used in comment_reply. They
 * do not clash because each lookup searches only below its own root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zy.multistatepage.MultiStateContainer;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.TopBar;

/** Layout fragment_history (HistoryFragment.kt). */
public final class HistoryFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MultiStateContainer stateContainer;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBar topToolbar;

  /**
   * Assigns the views without checks; a caller building it directly must supply views from one
   * fragment_history root.
   */
  public HistoryFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearProgressIndicator progressIndicator, @NonNull MultiStateContainer stateContainer, @NonNull FloatingActionButton floatingButton, @NonNull RecyclerView recyclerView, @NonNull TopBar topToolbar) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.stateContainer = stateContainer;
    this.floatingButton = floatingButton;
    this.recyclerView = recyclerView;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params on the root; use the three-argument form to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView so parent supplies layout params only; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      MultiStateContainer stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // recyclerView is read from id recyclerView4; renaming that id in the layout means changing
      // this lookup too.
      id = R.id.recyclerView4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      TopBar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // fragment_history's root must be a RelativeLayout or this cast throws ClassCastException.
      return new HistoryFragmentBinding((RelativeLayout) rootView, progressIndicator, stateContainer, floatingButton, recyclerView, topToolbar);
    }
    // id still holds the failed lookup, so the message reports that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
