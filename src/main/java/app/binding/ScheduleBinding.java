/*
 * Wraps fragment_schedule: inflate builds the tree, and bind pulls the week view, top bar and
 * pager from beneath the root into final fields, throwing if any one of them is missing.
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
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.TopBar;
import top.calmetra.talnotia.widget.WeekView;

/** Layout fragment_schedule (ScheduleFragment.kt). */
public final class ScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WeekView weekView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ViewPager2 pager;

  public ScheduleBinding(@NonNull LinearLayout rootView, @NonNull WeekView weekView, @NonNull TopBar topBar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.weekView = weekView;
    this.topBar = topBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent but not attached, so the parent still supplies layout
    // params. addView attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.weekView;
      WeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The top bar is looked up by the id topBar5, so this lookup succeeds only if the layout has
      // a view with exactly that id; the field name plays no part.
      id = R.id.topBar5;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ScheduleBinding((LinearLayout) rootView, weekView, topBar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
