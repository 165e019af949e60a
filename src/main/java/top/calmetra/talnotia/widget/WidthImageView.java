/*
 * Rounded image view whose height is always its measured width times aspectRatio. The ratio comes
 * from the first styleable attribute when one is given and defaults to 1.5, including for
 * instances created in code.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.styleable.StyleableIds;

public final class WidthImageView extends RCImageView {

    public WidthImageView(Context context) {
        super(context, null);
    }

    public WidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] styleRes = StyleableIds.WidthImageView;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleRes);
        // Instance initializers run before this body, so the attribute value overrides the 1.5
        // default; an absent attribute also yields 1.5.
        aspectRatio = typedArray.getFloat(0, 1.5f);
        invalidate();
        typedArray.recycle();
    }

    public float aspectRatio = 1.5f;

    @Override
    public final void onMeasure(int i, int i2) {
        // Only the size from the width spec is used, and the height spec is ignored; for example,
        // a width of 200 gives a height of 300 at the default ratio.
        int defaultWidth = View.MeasureSpec.getSize(i);
        int height = (int) (defaultWidth * aspectRatio);
        setMeasuredDimension(defaultWidth, height);
    }
}
