/*
 * Holds the weekly-info screen's views: a MultiStateContainer root and a RecyclerView. The
 * constructor takes the root and the state container as separate arguments and stores each as
 * given. There is no inflate or bind.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zy.multistatepage.MultiStateContainer;

/** WeeklyInfoFragment's layout fragment_weekly_info: the root is also the state container. */
public final class WeeklyInfoBinding implements ViewBinding {
  @NonNull
  public final MultiStateContainer rootView;

  @NonNull
  public final MultiStateContainer stateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public WeeklyInfoBinding(@NonNull MultiStateContainer rootView, @NonNull MultiStateContainer stateContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.stateContainer = stateContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MultiStateContainer getRoot() {
    return rootView;
  }
}
