/*
 * Reacts to global layout passes with one of three behaviours chosen by kind. Kinds 0 and 1 keep a
 * non-modal popup in step with its anchor: while the anchor is shown the popup windows are shown
 * again, and otherwise the popup is dismissed. Any other kind reads a NavigationView's screen
 * position. It updates the menu's top padding when the top-of-screen result changes, then compares
 * the position with the enclosing activity's window bounds to set edge flags.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import j3.NavMenuPresenter;
import j3.WindowHelper;
import app.task.PopupWindowHost;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Value 0 expects a DropdownPopup target, 1 a ComponentActivityBase, and any other value a
     * NavigationView.
     */
    public final int kind;
    public final Object target;

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0: {
                DropdownPopup dropdownPopup = (DropdownPopup) this.target;
                if (dropdownPopup.isShowing()) {
                    ArrayList arrayList = dropdownPopup.showingMenus;
                    // Only the first holder's window decides modality. An empty list or a modal
                    // first window leaves the popup untouched.
                    if (arrayList.size() > 0 && !((MenuItemHolder) arrayList.get(0)).window.modal) {
                        View view = dropdownPopup.shownAnchorView;
                        if (view != null && view.isShown()) {
                            for (MenuItemHolder holder : (ArrayList<MenuItemHolder>) arrayList) {
                                holder.window.show();
                            }
                        } else {
                            dropdownPopup.dismiss();
                        }
                    }
                }
                return;
            }
            case 1: {
                ComponentActivityBase componentActivityBase = (ComponentActivityBase) this.target;
                if (componentActivityBase.isShowing()) {
                    PopupWindowHost popup = componentActivityBase.popup;
                    if (!popup.modal) {
                        View view2 = componentActivityBase.shownAnchorView;
                        // An anchor that is null or no longer shown dismisses the popup instead of
                        // re-showing it.
                        if (view2 != null && view2.isShown()) {
                            popup.show();
                        } else {
                            componentActivityBase.dismiss();
                        }
                    }
                }
                return;
            }
            default: {
                NavigationView navigationView = (NavigationView) this.target;
                navigationView.getLocationOnScreen(navigationView.k);
                int[] location = navigationView.k;
                // A y coordinate of 0 means the view starts at the top of the screen. Padding is
                // recomputed only when this result flips, not on every layout pass.
                boolean behindStatusBar = location[1] == 0;
                NavMenuPresenter presenter = navigationView.i;
                if (presenter.behindStatusBar != behindStatusBar) {
                    presenter.behindStatusBar = behindStatusBar;
                    // Top padding is paddingTopDefault only when there is no header child and the
                    // view is at the top. For example, no header at y 0 gives paddingTopDefault,
                    // while any header child gives 0.
                    int paddingTop = presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar
                            ? 0 : presenter.paddingTopDefault;
                    View menuView = presenter.menuView;
                    menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
                }
                navigationView.d = behindStatusBar && navigationView.n;
                int left = location[0];
                // True when x is 0, or when the right edge sits at x 0, as for a view of width 300
                // at x -300.
                navigationView.f = left == 0 || navigationView.getWidth() + left == 0;
                Context context = navigationView.getContext();
                Activity activity;
                // Unwraps ContextWrapper layers until an Activity is found. A context that is not
                // a wrapper ends the search with no activity, and the window-bound checks are
                // skipped.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (activity != null) {
                    Rect rect = WindowHelper.currentWindowBounds(activity);
                    // True when the view's bottom meets the window bottom, for example window
                    // height 2000 with view height 1800 at y 200. The result is then combined with
                    // a navigation bar color that has non-zero alpha.
                    boolean behindNavBar = rect.height() - navigationView.getHeight() == location[1];
                    boolean navBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.e = behindNavBar && navBarVisible && navigationView.o;
                    // True when x equals the window width, or when the right edge meets it, for
                    // example window width 1080 with view width 300 at x 780.
                    navigationView.g = rect.width() == location[0]
                            || rect.width() - navigationView.getWidth() == location[0];
                }
                return;
            }
        }
    }
}
