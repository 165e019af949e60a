/*
 * Text view kept square: its height always equals the width the parent offers, so a 120px width
 * spec gives 120x120 whatever the height spec.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import top.calmetra.talnotia.widget.TextView;

public final class SquareTextView extends TextView {
    public SquareTextView(Context context) { super(context); }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }
}
