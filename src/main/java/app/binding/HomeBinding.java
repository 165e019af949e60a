/*
 * Binds the home page's views in one of two shapes. bind looks up the home-page children of an
 * inflated fragment_home2 root and fails on the first missing id. The second constructor fills
 * only the tab fields and leaves the home-page fields null. The inflate methods inflate the
 * layout, optionally attach it, then hand the root to bind, so a binding built through them is
 * always the home-page shape.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.youth.banner.Banner;
import com.zy.multistatepage.MultiStateContainer;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.CardView;
import top.calmetra.talnotia.widget.FadingImageView;
import top.calmetra.talnotia.widget.SearchBar;
import top.calmetra.talnotia.widget.TitleLayout;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;

/** Home page (fragment_home2): banner, the history and resources cards, search bar and the recommended list; the root is also the state container. A second shape binds HomeFragment's category tabs (fragment_home_tabs). */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final FadingImageView appBarBackground;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MultiStateContainer stateContainer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView scrollContent;

  @NonNull
  public final CardView historyCard;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final CardView resourceCard;

  /**
   * Home-page shape. bind passes the same root view as both rootView and stateContainer, and the
   * three tab fields stay null.
   */
  public HomeBinding(@NonNull MultiStateContainer rootView, @NonNull FadingImageView appBarBackground, @NonNull Banner banner, @NonNull MultiStateContainer stateContainer, @NonNull FloatingActionButton fab, @NonNull RecyclerView scrollContent, @NonNull CardView historyCard, @NonNull AppBarLayout appBarLayout, @NonNull SearchBar searchBar, @NonNull CardView resourceCard) {
    this.rootView = rootView;
    this.appBarBackground = appBarBackground;
    this.banner = banner;
    this.stateContainer = stateContainer;
    this.fab = fab;
    this.scrollContent = scrollContent;
    this.historyCard = historyCard;
    this.appBarLayout = appBarLayout;
    this.searchBar = searchBar;
    this.resourceCard = resourceCard;
    this.indicator = null;
    this.pager = null;
    this.container = null;
  }

  /** The category tab's tab row (also its page indicator). */
  public final TitleLayout indicator;

  /**
   * Pager of category pages; null in the home-page shape.
   */
  public final ViewPager2 pager;

  /**
   * Null in the home-page shape.
   */
  public final MultiStateContainer container;

  /** HomeFragment's shape (fragment_home_tabs: the category tabs over a pager of category pages). */
  public HomeBinding(@NonNull LinearLayout rootView, @NonNull TitleLayout indicator,
      @NonNull MultiStateContainer container, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.container = container;
    this.pager = pager;
    // Only the four tab views are set; every home-page field is null here, so code reading them
    // must know it holds the tab shape.
    this.appBarBackground = null;
    this.banner = null;
    this.stateContainer = null;
    this.fab = null;
    this.scrollContent = null;
    this.historyCard = null;
    this.appBarLayout = null;
    this.searchBar = null;
    this.resourceCard = null;
  }

  /** The tab row under the name HomeFragment's binder uses. */
  public TitleLayout getTabs() {
    // Same view as indicator, so it is null in the home-page shape.
    return indicator;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is done below by
    // hand. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if several are missing only the first one is
      // reported.
      id = R.id.appBarBackground;
      FadingImageView appBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackground == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      RecyclerView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // historyCard is looked up under the id searchButton, and resourceCard further down under
      // topContainer; renaming these ids in the layout alone breaks bind.
      id = R.id.searchButton;
      CardView historyCard = ViewBindings.findChildViewById(rootView, id);
      if (historyCard == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      CardView resourceCard = ViewBindings.findChildViewById(rootView, id);
      if (resourceCard == null) {
        break missingId;
      }

      // The root is cast to MultiStateContainer, so a root of another type throws
      // ClassCastException even when every child is found.
      return new HomeBinding((MultiStateContainer) rootView, appBarBackground, banner, (MultiStateContainer) rootView, fab, scrollContent, historyCard, appBarLayout, searchBar, resourceCard);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // missing banner leaves id at R.id.banner, and the message ends in that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
