/*
 * Linear layout that can round its corners and draw a border, with all of that state held in a
 * RoundedHelper. A size change sets the helper's bounds to the full view and rebuilds its clip
 * path. Drawing clips to that path when clipping is enabled, and the border is painted over the
 * children inside an offscreen layer. A touch that starts outside the helper's region is rejected,
 * and the checked state lives in the helper.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Checkable;
import android.widget.LinearLayout;

import app.lifecycle.RoundedHelper;
import app.lifecycle.RoundedView;

public class RCLinearLayout extends LinearLayout implements Checkable, RoundedView {

    /**
     * Every override here reads or writes this helper; the layout keeps no rounding or checked
     * state of its own.
     */
    public final RoundedHelper helper = new RoundedHelper();

    public RCLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The helper is initialized only after the superclass constructor, because field
        // initializers run after it.
        helper.init(context, attrs);
    }

    @Override
    public final void setBorderWidth(int width) {
        helper.borderWidth = width;
        // invalidate() rebuilds the clip path before the redraw, so the new width takes effect.
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds are set to the whole view, from (0,0) to (w,h), before the clip path is
        // rebuilt from them.
        helper.bounds.set(0.0f, 0.0f, w, h);
        helper.updateClipPath();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The children and the border are composited together in a layer limited to the helper's
        // bounds.
        canvas.saveLayer(helper.bounds, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        helper.drawBorder(canvas);
        canvas.restore();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A down event outside the rounded region returns false, so this layout and its
            // children do not receive that gesture.
            if (!helper.region.contains((int) event.getX(), (int) event.getY())) return false;
        }
        // Down and up events refresh the drawable state; cancel clears the pressed flag first;
        // other actions are untouched.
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
        // The clip is applied only when clipping is enabled, with save/restore keeping it local to
        // this draw.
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
        setChecked(!helper.checked);
    }
}
