/*
 * Runs one of two deferred actions on a DelegateImpl, chosen by mode. Mode 0 closes the panels
 * named by bits in the owner's pendingFlags and then resets that bookkeeping. Any other mode shows
 * the owner's popup window and makes its view visible, fading it in when the decor is ready. The
 * fade animator is stored back on the owner so that a later run can cancel it.
 */
package ui;

import app.insets.PropertyAnimator;
import app.insets.ViewCompat2;
import app.insets.ViewLayoutCompat;

import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class PopupRunnable implements Runnable {
    /**
     * 0 selects the pending-close path; every other value selects the popup path.
     */
    public final int mode;
    public final DelegateImpl owner;

    public PopupRunnable(DelegateImpl owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = true;
        int i = this.mode;
        DelegateImpl appCompatDelegateImpl = this.owner;
        switch (i) {
            case 0:
                // Each bit is tested separately, so a value of 4097 closes both panel 0 and panel
                // 108 in one run.
                if ((appCompatDelegateImpl.pendingFlags & 1) != 0) {
                    appCompatDelegateImpl.closePanel(0);
                }
                if ((appCompatDelegateImpl.pendingFlags & 4096) != 0) {
                    appCompatDelegateImpl.closePanel(108);
                }
                // The flags are cleared only after both checks, so every bit set before this run
                // is handled here.
                appCompatDelegateImpl.closing = false;
                appCompatDelegateImpl.pendingFlags = 0;
                return;
            default:
                // 55: top, filling horizontally
                appCompatDelegateImpl.popupWindow.showAtLocation(appCompatDelegateImpl.popupView, 55, 0, 0);
                PropertyAnimator animator = appCompatDelegateImpl.animator;
                // A fade still running from an earlier show is stopped before a new fade starts or
                // before alpha is forced to 1.
                if (animator != null) {
                    animator.cancel();
                }
                // A fade needs three things: showPending set, a decor group, and that group
                // already laid out. If any one is missing, the code takes the instant path.
                if (appCompatDelegateImpl.showPending) {
                    ViewGroup viewGroup = appCompatDelegateImpl.decorGroup;
                    if (viewGroup != null) {
                        WeakHashMap weakHashMap = ViewCompat2.viewMap;
                        if (!ViewLayoutCompat.isLaidOut(viewGroup)) {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                if (z) {
                    // Alpha starts at 0 so that the animation up to 1 can be seen.
                    appCompatDelegateImpl.popupView.setAlpha(0.0f);
                    PropertyAnimator fadeIn = ViewCompat2.animate(appCompatDelegateImpl.popupView);
                    fadeIn.alpha(1.0f);
                    appCompatDelegateImpl.animator = fadeIn;
                    fadeIn.setListener(new PopupAnimatorListener(0, this));
                    return;
                }
                // Instant path: full opacity and visibility 0, which is View.VISIBLE.
                appCompatDelegateImpl.popupView.setAlpha(1.0f);
                appCompatDelegateImpl.popupView.setVisibility(0);
                return;
        }
    }
}
