/*
 * Turns each offset passed to a into an AppBarState and keeps the last one in state, so
 * onStateChanged runs only when the state changes, not on every scroll step.
 */
package app.paging;

import com.google.android.material.appbar.AppBarLayout;

/** Reports when the app bar becomes fully expanded, fully collapsed or is in between. */
public abstract class AppBarStateListener implements T2.d_2 {

    public AppBarState state = AppBarState.IDLE;

    @Override
    public final void a(AppBarLayout appBarLayout, int offset) {
        AppBarState newState;
        // Offset 0 means expanded; with a total scroll range of 300, an offset of -300 or beyond
        // means collapsed, and one like -120 falls through to IDLE.
        if (offset == 0) {
            if (state != AppBarState.EXPANDED) {
                onStateChanged(newState = AppBarState.EXPANDED);
            } else {
                newState = AppBarState.EXPANDED;
            }
        } else if (Math.abs((double) offset) >= appBarLayout.getTotalScrollRange()) {
            if (state != AppBarState.COLLAPSED) {
                onStateChanged(newState = AppBarState.COLLAPSED);
            } else {
                newState = AppBarState.COLLAPSED;
            }
        } else {
            if (state != AppBarState.IDLE) {
                onStateChanged(newState = AppBarState.IDLE);
            } else {
                newState = AppBarState.IDLE;
            }
        }
        // Stored after the callback, so while onStateChanged runs, the field still holds the
        // previous state.
        this.state = newState;
    }

    public abstract void onStateChanged(AppBarState state);
}
