/*
 * Stores the favourites list page's views as the caller passes them; there is no inflate or bind
 * here. tipView has no parameter of its own.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zy.multistatepage.MultiStateContainer;

/** CollectInfoFragment's layout fragment_collect_info: the root is also the state container; tipView is the load indicator. */
public final class CollectInfoBinding implements ViewBinding {
  @NonNull
  public final MultiStateContainer rootView;

  @NonNull
  public final LinearProgressIndicator indicator;

  @NonNull
  public final SwipeMenuRecyclerView recycler;

  @NonNull
  public final MultiStateContainer stateContainer;

  @NonNull
  public final FloatingActionButton button;

  /** The load indicator, shown while more items load. */
  @NonNull
  public final LinearProgressIndicator tipView;

  /**
   * rootView and stateContainer are separate parameters. The root is also the state container only
   * if the caller passes the same container for both.
   */
  public CollectInfoBinding(@NonNull MultiStateContainer rootView, @NonNull LinearProgressIndicator indicator, @NonNull SwipeMenuRecyclerView recycler, @NonNull MultiStateContainer stateContainer, @NonNull FloatingActionButton button) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recycler = recycler;
    this.stateContainer = stateContainer;
    this.button = button;
    // tipView is copied from indicator, so both names always refer to one progress indicator;
    // showing or hiding either one changes the other.
    this.tipView = indicator;
  }

  @Override
  @NonNull
  public MultiStateContainer getRoot() {
    return rootView;
  }
}
