/*
 * Routes view attach and detach callbacks to one of three behaviours, chosen by kind, on the
 * target given at construction. Kinds 0 and 1 do nothing on attach. On detach they unregister the
 * target's global layout listener from its stored tree observer, then remove this listener from
 * the view, so that cleanup runs once. Any other kind treats the target as an AccessibleView:
 * attach registers its accessibility callback with its AccessibilityManager, and detach removes
 * that callback again.
 */
package app.ui2;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import java.util.WeakHashMap;

import N.ViewCompatApi;
import N.ViewCompatState;
import O.AccessibilityListener;
import O.AccessibilityManagerCompat;
import v3.AccessibleView;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Value 0 expects a DropdownPopup target, 1 a ComponentActivityBase, and any other value an
     * AccessibleView. A target of the wrong type fails with ClassCastException at the first
     * callback that casts it.
     */
    public final int kind;
    public final Object target;

    public AttachStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                AccessibleView accessibleView = (AccessibleView) this.target;
                int type = AccessibleView.type;
                // Registration needs both a callback and a manager; if either is null, attach does
                // nothing.
                if (accessibleView.callback != null) {
                    AccessibilityManager manager = accessibleView.manager;
                    if (manager != null) {
                        WeakHashMap viewMap = ViewCompatState.viewMap;
                        // Attachment is checked on the target view itself, not on the view passed
                        // to the callback.
                        if (ViewCompatApi.isAttachedToWindow(accessibleView)) {
                            AccessibilityManagerCompat.addListener(manager, accessibleView.callback);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                DropdownPopup dropdownPopup = (DropdownPopup) this.target;
                ViewTreeObserver viewTreeObserver = dropdownPopup.treeObserver;
                if (viewTreeObserver != null) {
                    // A stored observer can be dead, and ViewTreeObserver throws
                    // IllegalStateException when used in that state. So the view's current
                    // observer is fetched and stored before the listener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        dropdownPopup.treeObserver = view.getViewTreeObserver();
                    }
                    dropdownPopup.treeObserver.removeGlobalOnLayoutListener(dropdownPopup.globalLayoutListener);
                }
                // Removing itself makes this detach cleanup one-shot; a later detach of the same
                // view does not reach it.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                ComponentActivityBase componentActivityBase = (ComponentActivityBase) this.target;
                ViewTreeObserver viewTreeObserver2 = componentActivityBase.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        componentActivityBase.treeObserver = view.getViewTreeObserver();
                    }
                    componentActivityBase.treeObserver.removeGlobalOnLayoutListener(componentActivityBase.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                AccessibleView accessibleView = (AccessibleView) this.target;
                int type = AccessibleView.type;
                AccessibilityListener accessibilityListener = accessibleView.callback;
                // If the callback or manager is null, nothing was registered on attach, so nothing
                // is removed here.
                if (accessibilityListener != null) {
                    AccessibilityManager accessibilityManager = accessibleView.manager;
                    if (accessibilityManager != null) {
                        AccessibilityManagerCompat.removeListener(accessibilityManager, accessibilityListener);
                    }
                }
                return;
        }
    }
}
