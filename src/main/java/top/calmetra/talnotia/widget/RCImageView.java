/*
 * Image view that can round its corners and draw a colored border, with all of that state held in
 * a RoundedHelper. A size change sets the helper's bounds and rebuilds its clip path. Drawing
 * clips to that path when clipping is enabled. The border is painted after the image content and
 * again after the foreground, each time inside an offscreen layer. A touch that starts outside the
 * helper's region is rejected, and the checked state lives in the helper.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Checkable;

import app.lifecycle.RoundedHelper;
import app.lifecycle.RoundedView;

import app.task.DownloadCache;

public class RCImageView extends DownloadCache implements Checkable, RoundedView {

    /**
     * Every override here reads or writes this helper, so it is the only store of bounds, clip
     * path, touch region, border and checked state.
     */
    public final RoundedHelper helper = new RoundedHelper();

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The helper is initialized after the superclass constructor, because field initializers
        // only run once it returns.
        helper.init(context, attrs);
    }

    @Override
    public final void setBorderWidth(int width) {
        helper.borderWidth = width;
        invalidate();
    }

    /** The border drawn in color (0: none). */
    public final void setBorderColor(int color) {
        helper.borderColor = color;
        // invalidate() also rebuilds the clip path, so a color change is redrawn with the current
        // geometry.
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds cover the whole view and must be set before the clip path is rebuilt from
        // them.
        helper.bounds.set(0.0f, 0.0f, w, h);
        helper.updateClipPath();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A down event outside the rounded region returns false, so the view ignores the rest
            // of that gesture.
            if (!helper.region.contains((int) event.getX(), (int) event.getY())) return false;
        }
        // Down and up events refresh the drawable state; cancel clears the pressed flag first;
        // other actions pass through unchanged.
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
        // The clip is applied only when clipping is enabled, and save/restore keeps it from
        // affecting later drawing.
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
    public final void onDraw(Canvas canvas) {
        // The border is drawn over the image inside a layer bounded by the helper's bounds.
        canvas.saveLayer(helper.bounds, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        helper.drawBorder(canvas);
        canvas.restore();
    }

    @Override
    public final void onDrawForeground(Canvas canvas) {
        // The border is drawn a second time after the foreground, so it also ends up on top of any
        // foreground drawable.
        canvas.saveLayer(helper.bounds, null, Canvas.ALL_SAVE_FLAG);
        super.onDrawForeground(canvas);
        helper.drawBorder(canvas);
        canvas.restore();
    }

    @Override
    public final void setChecked(boolean checked) {
        // The drawable state is refreshed only when the checked value actually changes.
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
