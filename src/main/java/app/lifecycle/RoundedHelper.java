package app.lifecycle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import top.calmetra.talnotia.R;

/**
 * Clip path, border and checked state shared by the rounded-corner views (RC*). Corner radii and
 * the border come from the RoundedView attributes; a view drawn as a circle takes the smaller side
 * as its diameter. The region is the area that accepts touches.
 */
public class RoundedHelper {

    /** Corner radii in the order Path.addRoundRect takes them (top-left x, y, top-right x, y, ...). */
    public final float[] radii = new float[8];
    public final RectF bounds = new RectF();
    public final Path clipPath = new Path();
    public final Region region = new Region();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean roundAsCircle;
    public boolean clipEnabled = true;
    public boolean checked;
    /** Whether drawBorder draws at all (a border also needs a width above 0). */
    public boolean borderEnabled = true;
    public int borderWidth;
    public int borderColor = Color.WHITE;
    public ColorStateList borderColors;

    public void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedView);
        roundAsCircle = a.getBoolean(R.styleable.RoundedView_round_as_circle, false);
        borderColors = a.getColorStateList(R.styleable.RoundedView_stroke_color);
        if (borderColors != null) {
            borderColor = borderColors.getDefaultColor();
        }
        borderWidth = a.getDimensionPixelSize(R.styleable.RoundedView_stroke_width, 0);
        clipEnabled = a.getBoolean(R.styleable.RoundedView_clip_background, true);
        int all = a.getDimensionPixelSize(R.styleable.RoundedView_round_corner, 0);
        setRadii(
                a.getDimensionPixelSize(R.styleable.RoundedView_round_corner_top_left, all),
                a.getDimensionPixelSize(R.styleable.RoundedView_round_corner_top_right, all),
                a.getDimensionPixelSize(R.styleable.RoundedView_round_corner_bottom_right, all),
                a.getDimensionPixelSize(R.styleable.RoundedView_round_corner_bottom_left, all));
        a.recycle();
    }

    public final void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
    }

    /** Rebuilds the clip path and the touch region from bounds and the radii. */
    public void updateClipPath() {
        int width = (int) bounds.width();
        int height = (int) bounds.height();
        clipPath.reset();
        if (roundAsCircle) {
            float radius = Math.min(width, height) / 2.0f;
            clipPath.addCircle(width / 2.0f, height / 2.0f, radius, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        }
        region.setPath(clipPath, new Region(new Rect(0, 0, width, height)));
    }

    /** Draws the border along the clip path; nothing when the border width is 0. */
    public void drawBorder(Canvas canvas) {
        if (!borderEnabled || borderWidth <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        // The path runs along the edge, so half the stroke falls outside: draw it twice as wide.
        paint.setStrokeWidth(borderWidth * 2);
        paint.setColor(borderColor);
        canvas.drawPath(clipPath, paint);
    }

    /** Picks the border colour for the view's current state (checked included). */
    public void onDrawableStateChanged(View view) {
        if (borderColors == null) {
            return;
        }
        int[] state = view.getDrawableState();
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            int[] withChecked = new int[state.length + 1];
            System.arraycopy(state, 0, withChecked, 0, state.length);
            withChecked[state.length] = android.R.attr.state_checked;
            state = withChecked;
        }
        int color = borderColors.getColorForState(state, borderColors.getDefaultColor());
        if (color != borderColor) {
            borderColor = color;
            view.invalidate();
        }
    }
}
