// Replacement for ExpandIconView (com.github.zagum.expandicon), which no registry serves, written
// from the app's calls (LoginFragment, RegisterDialog, app/transition/MultiUpdateListener): a
// chevron drawn as two strokes whose bend follows a fraction, 0 pointing down (more), 0.5 flat and
// 1 pointing up (less).
// Members the app uses: b(fraction) sets the fraction and redraws; the field a is the fraction and
// d() recomputes the chevron from it; when the field e is set, e(evaluator) also blends the colour
// from the "more" colour to the "less" colour along the fraction.
package com.github.zagum.expandicon;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ExpandIconView extends View {
    /** Current fraction, 0 (down) to 1 (up). */
    public float a;
    /** Whether the colour follows the fraction (see e). */
    public boolean e;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int moreColor = Color.BLACK;
    private int lessColor = Color.BLACK;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /** Vertical offset of the arms' ends from the middle, in units of half the arm width. */
    private float bend;

    public ExpandIconView(Context context) {
        this(context, null);
    }

    public ExpandIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        paint.setColor(moreColor);
        d();
    }

    /** Sets the fraction (clamped to 0..1) and redraws. */
    public void b(float fraction) {
        a = Math.max(0f, Math.min(1f, fraction));
        d();
        if (e) {
            e(argbEvaluator);
        }
        invalidate();
    }

    /** Recomputes the chevron's bend from the fraction: the arms' ends sit 0.5 above the middle at 0 and 0.5 below it at 1. */
    public void d() {
        bend = 0.5f - a;
    }

    /** Blends the colour between the "more" and "less" colours along the fraction. */
    public void e(ArgbEvaluator evaluator) {
        paint.setColor((Integer) evaluator.evaluate(a, moreColor, lessColor));
    }

    /** Sets the colour for fraction 0 and for fraction 1; different colours make the colour follow the fraction. */
    public void setColors(int moreColor, int lessColor) {
        this.moreColor = moreColor;
        this.lessColor = lessColor;
        e = moreColor != lessColor;
        if (e) {
            e(argbEvaluator);
        } else {
            paint.setColor(moreColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        float left = getPaddingLeft() + stroke;
        float right = getWidth() - getPaddingRight() - stroke;
        float top = getPaddingTop() + stroke;
        float bottom = getHeight() - getPaddingBottom() - stroke;
        if (right <= left || bottom <= top) {
            return;
        }
        float halfWidth = (right - left) / 2f;
        float centerX = left + halfWidth;
        float centerY = (top + bottom) / 2f;
        // The arms' ends move by bend * halfWidth, kept inside the view's height.
        float offset = Math.min(bend * halfWidth, (bottom - top) / 2f);
        offset = Math.max(offset, -(bottom - top) / 2f);
        path.reset();
        path.moveTo(left, centerY - offset);
        path.lineTo(centerX, centerY + offset);
        path.lineTo(right, centerY - offset);
        canvas.drawPath(path, paint);
    }
}
