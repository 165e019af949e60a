/*
 * Handles menu-presenter and window-insets callbacks for a DelegateImpl by passing each event into
 * the owner's panel and insets state. A menu close is matched to an entry in owner.panels by its
 * root menu. A submenu open is reported to the window callback. An inset change is rebuilt with
 * the owner's adjusted top before it is dispatched to the view.
 */
package ui;

import app.insets.InsetsCallback;
import app.insets.ViewCompat2;
import app.insets.WindowInsetsData;
import app.ui2.MenuModel;
import app.ui2.MenuPresenterCallback;

import android.view.View;
import android.view.Window;

public final class PanelCallbacks implements InsetsCallback, MenuPresenterCallback {
    /**
     * All three callbacks read or change state on this delegate, which is set once at
     * construction.
     */
    public final DelegateImpl owner;

    public PanelCallbacks(DelegateImpl appCompatDelegateImpl) {
        this.owner = appCompatDelegateImpl;
    }

    @Override // app.ui2.MenuPresenterCallback
    public final void onCloseMenu(MenuModel menu, boolean z) {
        InstallListener panel;
        // Panels are matched against the root menu, so closing a submenu finds the panel that owns
        // its root; for a root menu both variables hold the same object.
        MenuModel rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        MenuModel targetMenu = isSubMenu ? rootMenu : menu;
        int i = 0;
        DelegateImpl appCompatDelegateImpl = this.owner;
        InstallListener[] installListenerArr = appCompatDelegateImpl.panels;
        // A null panels array counts as empty, so the loop ends with panel null and nothing is
        // closed.
        int length = installListenerArr != null ? installListenerArr.length : 0;
        while (true) {
            if (i >= length) {
                panel = null;
                break;
            }
            panel = installListenerArr[i];
            if (panel == null || panel.menu != targetMenu) {
                i++;
            } else if (panel != null) {
                // For a submenu, the panel is first reopened for its root menu and then its state
                // is closed with true, not with the caller's flag.
                if (isSubMenu) {
                    appCompatDelegateImpl.openPanelForMenu(panel.featureId, panel, rootMenu);
                    appCompatDelegateImpl.closePanelState(panel, true);
                    return;
                }
                appCompatDelegateImpl.closePanelState(panel, z);
                return;
            } else {
                return;
            }
        }
    }

    @Override // app.ui2.MenuPresenterCallback
    public final boolean onOpenSubMenu(MenuModel menu) {
        if (menu == menu.getRootMenu()) {
            DelegateImpl appCompatDelegateImpl = this.owner;
            if (appCompatDelegateImpl.hasActionBar) {
                Window.Callback callback = appCompatDelegateImpl.window.getCallback();
                if (callback != null && !appCompatDelegateImpl.destroyed) {
                    // Only root menus are reported, and only when an action bar is present, the
                    // window callback exists and the delegate is not destroyed; the method returns
                    // true in every case.
                    callback.onMenuOpened(108, menu);
                }
            }
        }
        return true;
    }

    @Override // app.insets.InsetsCallback
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
        int d = insets.top();
        // applyInsets returns the top inset to use. Example: a top of 24 and a result of 0 give
        // new insets with top 0 and the same left, right and bottom, while an equal result
        // dispatches the original object unchanged.
        int applyInsets = this.owner.applyInsets(insets, null);
        return ViewCompat2.dispatchApplyInsets(view, d != applyInsets ? insets.replaceInsets(insets.left(), applyInsets, insets.right(), insets.bottom()) : insets);
    }
}
