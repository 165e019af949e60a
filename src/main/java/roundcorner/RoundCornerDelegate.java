package roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.lifecycle.RoundedHelper;

/**
 * RoundedHelper under the names RCRelativeLayout uses: layer is the bounds, areaRegion the touch
 * region, and cornerRadius (when set) gives all four corners one radius.
 */
public final class RoundCornerDelegate extends RoundedHelper {

    public final RectF layer = bounds;
    public final Region areaRegion = region;
    public boolean clipBackground;
    public int cornerRadius = -1;

    public void initAttrs(Context context, AttributeSet attrs) {
        init(context, attrs);
        clipBackground = clipEnabled;
    }

    public void refreshRegion(View view) {
        if (cornerRadius >= 0) {
            setRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
        }
        updateClipPath();
    }

    public void onSizeChanged(View view, int w, int h) {
        bounds.set(0, 0, w, h);
        refreshRegion(view);
    }

    /** Draws the border over the children (the clip is applied in draw). */
    public void onClipDraw(Canvas canvas) {
        drawBorder(canvas);
    }

    public void drawableStateChanged(View view) {
        onDrawableStateChanged(view);
    }
}
