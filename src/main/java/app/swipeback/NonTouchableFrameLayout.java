/*
 * FrameLayout that never accepts touches. dispatchTouchEvent always returns false, so neither it
 * nor its children get the gesture, and the event is reported as unhandled to the parent.
 */
package app.swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class NonTouchableFrameLayout
extends FrameLayout {
    public NonTouchableFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
