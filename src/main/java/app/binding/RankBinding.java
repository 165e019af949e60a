/*
 * Holds the views of one of two layouts behind a single binding type. One is the rank screen, with
 * its floating button, title tabs, top bar, header image, ViewPager2 and app bar; the other is a
 * page made of a MultiStateContainer and a RecyclerView. Each constructor fills only its own
 * shape's fields and sets every other field to null, and rootView is typed as ViewGroup so it can
 * hold either root. inflate and bind build only the rank-screen shape; the page shape is made by
 * calling the second constructor directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.RankTitleLayout;
import top.calmetra.talnotia.widget.TopBar;

/** Rank screen (layout rank, RankFragment2). RankFragment's pages build the other shape of this binding with the second constructor (state container and list). */
public final class RankBinding implements ViewBinding {
  /**
   * Either a CoordinatorLayout (first constructor) or a MultiStateContainer (second), so code
   * needing one of those must cast.
   */
  @NonNull
  public final android.view.ViewGroup rootView;

  public final FloatingActionButton fab;

  public final RankTitleLayout tabs;

  public final TopBar toolbar;

  public final ImageView toolbarImage;

  public final ViewPager2 pager;

  public final AppBarLayout appBar;

  public final RankTitleLayout rankTitles;

  public final ViewPager2 viewPager;

  public final AppBarLayout appBarLayout;

  public RankBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab, @NonNull RankTitleLayout tabs, @NonNull TopBar toolbar, @NonNull ImageView toolbarImage, @NonNull ViewPager2 pager, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.fab = fab;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.pager = pager;
    this.appBar = appBar;
    // rankTitles, viewPager and appBarLayout are aliases of tabs, pager and appBar: the same
    // instances under second names.
    this.rankTitles = tabs;
    this.viewPager = pager;
    this.appBarLayout = appBar;
    // Every final field must be assigned in each constructor, so the page-shape fields are set to
    // null here. A binding from bind or inflate therefore has null stateContainer and
    // recyclerView.
    this.stateContainer = null;
    this.recyclerView = null;
  }

  public final com.zy.multistatepage.MultiStateContainer stateContainer;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /** RankFragment's shape (one page: a state container holding the list). */
  public RankBinding(@NonNull com.zy.multistatepage.MultiStateContainer rootView,
      @NonNull com.zy.multistatepage.MultiStateContainer stateContainer,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.stateContainer = stateContainer;
    this.recyclerView = recyclerView;
    // In the page shape the rank-screen fields, aliases included, are all null, so any use of fab,
    // pager or the others on such a binding throws NullPointerException.
    this.fab = null;
    this.tabs = null;
    this.toolbar = null;
    this.toolbarImage = null;
    this.pager = null;
    this.appBar = null;
    this.rankTitles = null;
    this.viewPager = null;
    this.appBarLayout = null;
  }

  @Override
  @NonNull
  public android.view.ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates R.layout.rank only, so this path never yields the page shape.
    View root = inflater.inflate(R.layout.rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.rank_title;
      RankTitleLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.rank_top_bar;
      TopBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rank_top_image;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.rank_view_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. The first constructor's parameter type makes the
      // cast necessary, and a different root throws ClassCastException.
      return new RankBinding((CoordinatorLayout) rootView, fab, tabs, toolbar, toolbarImage, pager, appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
