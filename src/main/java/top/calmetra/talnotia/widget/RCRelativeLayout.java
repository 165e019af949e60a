/*
 * A RelativeLayout that draws its background and children clipped to a rounded shape, ignores
 * gestures that begin outside that shape, and can be checked or unchecked. The RoundCornerDelegate
 * holds the shared state: layer bounds, clip path, touch region, radius and the checked flag.
 * onSizeChanged and invalidate ask the delegate to rebuild that geometry, and the draw, touch and
 * drawable-state overrides read it.
 */
package top.calmetra.talnotia.widget;

import roundcorner.CornerRadiusTarget;
import roundcorner.RoundCornerDelegate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout implements Checkable, CornerRadiusTarget {

    /**
     * Every override reads this delegate's state, so its fields must be set up before drawing or
     * touch dispatch.
     */
    public final RoundCornerDelegate delegate = new RoundCornerDelegate();

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        delegate.initAttrs(context, attrs);
    }

    @Override
    public final void setCornerRadius(int cornerRadius) {
        delegate.cornerRadius = cornerRadius;
        // invalidate also makes the delegate rebuild its region, so the new radius affects both
        // drawing and hit testing.
        invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        RoundCornerDelegate delegate = this.delegate;
        if (!delegate.clipBackground) {
            super.draw(canvas);
            return;
        }

        // Drawing into an offscreen layer means the mask below erases only this view's background
        // pixels, not whatever is already on the canvas beneath it.
        canvas.saveLayer(delegate.layer, null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // Up to API 27, DST_IN keeps drawn pixels only where the white clip path covers them.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(delegate.clipPath, paint);
        } else {
            // Later versions erase the layer rectangle minus the clip path instead; for a 100x50
            // layer with a rounded path, only the four corner slivers outside the path are
            // cleared.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path path = new Path();
            path.addRect(0, 0, (int) delegate.layer.width(), (int) delegate.layer.height(), Path.Direction.CW);
            path.op(delegate.clipPath, Path.Op.DIFFERENCE);
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        RoundCornerDelegate delegate = this.delegate;
        // Children are drawn into their own layer so onClipDraw can mask them before restore
        // composites the result.
        canvas.saveLayer(delegate.layer, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        delegate.onClipDraw(canvas);
        canvas.restore();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            // Ignore touches that start outside the rounded area
            if (!delegate.areaRegion.contains((int) event.getX(), (int) event.getY())) {
                // Returning false on ACTION_DOWN means this view receives no further events from
                // that gesture.
                return false;
            }
            refreshDrawableState();
        } else if (action == MotionEvent.ACTION_UP) {
            refreshDrawableState();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture never gets ACTION_UP, so the pressed state is cleared here.
            setPressed(false);
            refreshDrawableState();
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        delegate.drawableStateChanged(this);
    }

    @Override
    public final void invalidate() {
        // Called from the super constructor before the delegate is set
        if (delegate != null) {
            delegate.refreshRegion(this);
        }
        super.invalidate();
    }

    @Override
    public final boolean isChecked() {
        return delegate.checked;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The delegate recomputes its geometry from the new width and height after the superclass
        // has applied the size.
        delegate.onSizeChanged(this, w, h);
    }

    @Override
    public final void setChecked(boolean checked) {
        RoundCornerDelegate delegate = this.delegate;
        // Drawable state is refreshed only on a real change, so calling setChecked(true) twice
        // does nothing the second time.
        if (delegate.checked != checked) {
            delegate.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public final void toggle() {
        setChecked(!delegate.checked);
    }
}
