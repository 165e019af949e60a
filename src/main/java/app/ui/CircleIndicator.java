/*
 * View that paints a theme-colored filled circle whose size comes from radius. radius starts at
 * zero, and animate drives an animator toward maxRadius (RequestRunner.dpToPx of 10) or back to
 * zero.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import app.download2.RequestRunner;
import app.paging.ColorThemes;
import app.task.DownloadCache;
import app.ui.callback.AnimatorUpdateDispatcher;

public final class CircleIndicator extends DownloadCache {
    public static final int DEFAULT_VALUE = 0;
    public final float maxRadius;
    public final Paint paint;
    public float radius;

    public CircleIndicator(Context context) {
        super(context);
        int next = ColorThemes.defaultTheme.themeColor;
        this.paint = new Paint();
        this.maxRadius = RequestRunner.dpToPx(this, 10);
        this.paint.setColor(next);
    }

    /**
     * Starts from the current radius, so a reversal mid-run continues from where the circle is.
     * Showing overshoots its target briefly before settling; hiding eases in and out; both take
     * 200 ms.
     */
    public final void animate(boolean show) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(this.radius, show ? this.maxRadius : 0.0f);
        ofFloat.setInterpolator(show ? new OvershootInterpolator() : new AccelerateDecelerateInterpolator());
        ofFloat.setDuration(200L);
        ofFloat.addUpdateListener(new AnimatorUpdateDispatcher(4, this));
        ofFloat.start();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Centre x is integer half-width and y is three fifths of height after integer division: a
        // 101x48 view gives x 50 and y 27 (48/5 = 9, times 3). The circle is drawn before
        // super.onDraw, so superclass content lands on top.
        canvas.drawCircle(getWidth() / 2, (getHeight() / 5) * 3.0f, this.radius, this.paint);
        super.onDraw(canvas);
    }
}
