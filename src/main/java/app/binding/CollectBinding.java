/*
 * Inflates and binds the fragment_collect layout. bind finds the top bar, pager, state container
 * and title row by id and stops at the first one missing. The single title row is then kept under
 * three field names, so callers written against any of those names reach the same view.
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
import top.calmetra.talnotia.widget.SelectTitleLayout;
import top.calmetra.talnotia.widget.TopBar;

/** Layout fragment_collect (CollectFragment.kt). */
public final class CollectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopBar bar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MultiStateContainer container;

  @NonNull
  public final SelectTitleLayout layout;

  /** The type tabs' title row (the same view as layout), as the callbacks name it. */
  @NonNull
  public final SelectTitleLayout tabLayout;

  /** The title row that follows the pager's page (the same view as layout). */
  @NonNull
  public final SelectTitleLayout indicator;

  public CollectBinding(@NonNull LinearLayout rootView, @NonNull TopBar bar, @NonNull ViewPager2 pager, @NonNull MultiStateContainer container, @NonNull SelectTitleLayout layout) {
    this.rootView = rootView;
    this.bar = bar;
    this.pager = pager;
    this.container = container;
    this.layout = layout;
    // tabLayout and indicator alias layout: all three refer to one view, so anything set through
    // one name shows through the others.
    this.tabLayout = layout;
    this.indicator = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind expects, not
    // the parent. It is added to parent by hand afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order bar, pager, container, layout. If both bar and layout were
      // missing, the error would name bar, because the first failure ends the block.
      id = R.id.bar;
      TopBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.container;
      MultiStateContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout;
      SelectTitleLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a LinearLayout, or this cast
      // throws.
      return new CollectBinding((LinearLayout) rootView, bar, pager, container, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
