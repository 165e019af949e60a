/*
 * FrameLayout that dispatches touches only while touchEnabled is true, and that saves and restores
 * only its own state, never its children's. touchEnabled starts false; WindowInsetsRunnable's
 * overlay step sets it to true.
 */
package app.swipeback;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchGateFrameLayout
extends FrameLayout {
    public boolean touchEnabled;

    public TouchGateFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final void dispatchRestoreInstanceState(SparseArray sparseArray) {
        this.dispatchThawSelfOnly(sparseArray);
    }

    @Override
    public final void dispatchSaveInstanceState(SparseArray sparseArray) {
        this.dispatchFreezeSelfOnly(sparseArray);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Until the flag is set, every event is reported as unhandled, and the children never see
        // it.
        if (!this.touchEnabled) {
            return false;
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
