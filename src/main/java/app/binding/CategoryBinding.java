/*
 * Binds the category page's views in one of two shapes. bind builds the coordinator shape from the
 * category layout, finding each required child by id. The second constructor takes a list page's
 * views directly. Every final field is filled in both shapes: views a shape lacks are null, and
 * recycler, gridList and stateContainer alias views that both shapes have, so a caller can read
 * those names in either shape.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zy.multistatepage.MultiStateContainer;
import top.calmetra.talnotia.R;

/** Category browser page (layout category, CategoryFragment2). CategoryFragment builds the other shape of this binding with its second constructor (recycler, container, btn). */
public final class CategoryBinding implements ViewBinding {
  @NonNull
  public final android.view.ViewGroup rootView;

  /**
   * Null in the list-page shape, as are button, layout and categoryList; only the coordinator
   * shape has these views.
   */
  public final LinearProgressIndicator indicator;

  public final MultiStateContainer container;

  public final FloatingActionButton button;

  public final AppBarLayout layout;

  public final RecyclerView categoryList;

  public final RecyclerView gridList;

  public final MultiStateContainer stateContainer;

  public CategoryBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearProgressIndicator indicator, @NonNull MultiStateContainer container, @NonNull FloatingActionButton button, @NonNull AppBarLayout layout, @NonNull RecyclerView categoryList, @NonNull RecyclerView gridList) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.container = container;
    this.button = button;
    this.layout = layout;
    this.categoryList = categoryList;
    this.gridList = gridList;
    // These are aliases: stateContainer is the same container and recycler the same grid list, so
    // code written for the list shape can read them here too.
    this.stateContainer = container;
    this.recycler = gridList;
    // This shape has no top bar, so btn stays null and must be checked before use.
    this.btn = null;
  }

  public final RecyclerView recycler;

  public final top.calmetra.talnotia.widget.TopBar btn;

  /** CategoryFragment's shape (a LinearLayout with list, state container and top bar). */
  public CategoryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull MultiStateContainer container, @NonNull top.calmetra.talnotia.widget.TopBar btn) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.container = container;
    this.stateContainer = container;
    this.btn = btn;
    this.indicator = null;
    this.button = null;
    this.layout = null;
    this.categoryList = null;
    // gridList points at the one list this shape has, so code that reads gridList gets a view in
    // either shape.
    this.gridList = recycler;
  }

  /**
   * The return type is ViewGroup because the root is a CoordinatorLayout in one shape and a
   * LinearLayout in the other.
   */
  @Override
  @NonNull
  public android.view.ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; with true the
    // parent would come back instead. The root is added to parent by hand below, so passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      LinearProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.container;
      MultiStateContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.button;
      FloatingActionButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.grid_list;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast requires the layout's root to be
      // a CoordinatorLayout, or it throws ClassCastException.
      return new CategoryBinding((CoordinatorLayout) rootView, indicator, container, button, layout, categoryList, gridList);
    }
    // Every break lands here with id still holding the lookup that failed, and that id's resource
    // name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
