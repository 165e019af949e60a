/*
 * Image view whose width follows its height. onMeasure takes the height from the height measure
 * spec and sets the width to that height divided by ratio. ratio comes from XML and defaults to
 * 1.5.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.styleable.StyleableIds;

public final class HeightImageView extends RCImageView {

    public float ratio;

    public HeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ratio = 1.5f;
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.HeightImageView);
        this.ratio = array.getFloat(0, 1.5f);
        invalidate();
        array.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        // The width spec is ignored. For example, height 300 with ratio 1.5 gives width 200. A
        // ratio of 0 makes the float division infinite, and the cast turns that into
        // Integer.MAX_VALUE.
        setMeasuredDimension((int) (((float) size) / this.ratio), size);
    }
}
