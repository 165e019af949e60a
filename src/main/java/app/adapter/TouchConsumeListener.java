/*
 * Always consumes touches. Kinds 0 and 10 first pass the event to the view's onTouchEvent, which a
 * listener returning true otherwise skips, so other kinds block the view's own handling.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumeListener implements View.OnTouchListener {
    public final int kind;

    public TouchConsumeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                view.onTouchEvent(motionEvent);
                return true;
            case 10:
                view.onTouchEvent(motionEvent);
                return true;
            default:
                return true;
        }
    }
}
