/*
 * Holds the views of fragment_search_result and is built only through its constructor, since it
 * has no inflate or bind. The constructor also exposes the two progress indicators under a second
 * pair of names, so progress2 and prependLoading always refer to the same object, as do apln and
 * appendLoading.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zy.multistatepage.MultiStateContainer;

/** SearchFragment3's layout fragment_search_result: the root is also the state container. */
public final class SearchFragment3Binding implements ViewBinding {
  @NonNull
  public final MultiStateContainer rootView;

  @NonNull
  public final LinearProgressIndicator progress2;

  @NonNull
  public final MultiStateContainer stateContainer;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LinearProgressIndicator apln;

  @NonNull
  public final RecyclerView searchFragmentRecycler;

  /** The load-state collector's names for the spinners: the top one (progress2) and the bottom one (apln). */
  @NonNull
  public final LinearProgressIndicator prependLoading;

  @NonNull
  public final LinearProgressIndicator appendLoading;

  /**
   * rootView and stateContainer are separate parameters of the same type. The constructor stores
   * each as given and does not compare them.
   */
  public SearchFragment3Binding(@NonNull MultiStateContainer rootView, @NonNull LinearProgressIndicator progress2, @NonNull MultiStateContainer stateContainer, @NonNull FloatingActionButton floatingActionButton, @NonNull LinearProgressIndicator apln, @NonNull RecyclerView searchFragmentRecycler) {
    this.rootView = rootView;
    this.progress2 = progress2;
    this.stateContainer = stateContainer;
    this.floatingActionButton = floatingActionButton;
    this.apln = apln;
    this.searchFragmentRecycler = searchFragmentRecycler;
    this.prependLoading = progress2;
    this.appendLoading = apln;
  }

  /**
   * The return type is narrowed to MultiStateContainer, so callers can use the root as that type
   * without a cast.
   */
  @Override
  @NonNull
  public MultiStateContainer getRoot() {
    return rootView;
  }
}
