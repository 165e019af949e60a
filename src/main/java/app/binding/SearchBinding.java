/*
 * Wraps fragment_search: bind collects the search bar, a state container, the tab layout and the
 * pager from beneath the root into final fields, throwing on the first one missing. Unlike the
 * sibling bindings, it offers only the three-argument inflate, so every caller must state the
 * parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zy.multistatepage.MultiStateContainer;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.SearchTopBar;
import top.calmetra.talnotia.widget.SelectTitleLayout;

/** Layout fragment_search (SearchFragment, the search results): the bar, the type tabs and their pages. */
public final class SearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchTopBar bar;

  @NonNull
  public final MultiStateContainer container;

  @NonNull
  public final SelectTitleLayout layout;

  @NonNull
  public final ViewPager2 pager;

  public SearchBinding(@NonNull LinearLayout rootView, @NonNull SearchTopBar bar, @NonNull MultiStateContainer container,
      @NonNull SelectTitleLayout layout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bar = bar;
    this.container = container;
    this.layout = layout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it takes the parent's layout
    // params. The addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.search_result_bar;
      SearchTopBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      id = R.id.search_result_container;
      // The container is found among the root's descendants by its own id, so it is a different
      // view from rootView, which stays the LinearLayout passed to the constructor.
      MultiStateContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.search_result_tabs;
      SelectTitleLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.search_result_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      return new SearchBinding((LinearLayout) rootView, bar, container, layout, pager);
    }
    // Only a break reaches here, with id left at the failed lookup. For example, if the bar and
    // container are found but search_result_tabs is missing, the message ends with its full
    // package:id/search_result_tabs name, and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
