/*
 * Frame layout that can round its corners and draw a border, with all of that state held in a
 * RoundedHelper. A size change sets the helper's bounds to the full view and rebuilds its clip
 * path. Drawing clips to that path when clipping is enabled, and the border is painted over the
 * children inside an offscreen layer. A touch that starts outside the helper's region is rejected.
 * The checked state lives in the helper and is shown through the drawable state.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Checkable;
import android.widget.FrameLayout;

import app.lifecycle.RoundedHelper;
import app.lifecycle.RoundedView;

public class RCFrameLayout extends FrameLayout implements Checkable, RoundedView {

    /**
     * Every override here reads or writes this helper, so the view keeps no rounding or checked
     * state of its own.
     */
    public final RoundedHelper helper = new RoundedHelper();

    public RCFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The helper is initialized from the XML attributes only after the superclass constructor
        // has finished, because field initializers run after it.
        helper.init(context, attrs);
    }

    @Override
    public final void setBorderWidth(int width) {
        // invalidate() rebuilds the clip path before the redraw, so the new width is applied on
        // the next draw.
        helper.borderWidth = width;
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds cover the whole view, from (0,0) to (w,h); the clip path has to be rebuilt
        // from them before the next draw.
        helper.bounds.set(0.0f, 0.0f, w, h);
        helper.updateClipPath();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The layer is limited to the helper's bounds, so the children and the border are
        // composited together, and restore() pops it.
        canvas.saveLayer(helper.bounds, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        helper.drawBorder(canvas);
        canvas.restore();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Returning false for a down event outside the rounded region means the view does not
            // take the gesture, so its later events are not sent here.
            if (!helper.region.contains((int) event.getX(), (int) event.getY())) return false;
        }
        // Down and up events refresh the drawable state so pressed visuals update; cancel also
        // clears the pressed flag; all other actions pass through unchanged.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_CANCEL) {
                setPressed(false);
                refreshDrawableState();
            }
        } else {
            refreshDrawableState();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The save and restore bracket the clip, so the clip does not leak into drawing that comes
        // after this view.
        if (helper.clipEnabled) {
            canvas.save();
            canvas.clipPath(helper.clipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Each drawable state change, such as pressed or checked, is forwarded to the helper along
        // with this view.
        helper.onDrawableStateChanged(this);
    }

    @Override
    public final void invalidate() {
        // The helper is not yet set while the superclass constructor runs.
        if (helper != null) {
            helper.updateClipPath();
        }
        super.invalidate();
    }

    @Override
    public final boolean isChecked() {
        return helper.checked;
    }

    @Override
    public final void setChecked(boolean checked) {
        // The drawable state is refreshed only when the value actually changes.
        if (helper.checked != checked) {
            helper.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public final void toggle() {
        // Going through setChecked means a toggle also refreshes the drawable state.
        setChecked(!helper.checked);
    }
}
