/*
 * Centered label (gravity 17 is Gravity.CENTER) at 16sp, weight 500, contentColor, that can paint
 * a themeColor bar across its lower third.
 */
package app.ui;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import top.calmetra.talnotia.widget.TextView;

public final class HighlightTextView extends TextView {
    public boolean highlighted;
    public final Paint paint;

    public HighlightTextView(Context context) {
        super(context);
        this.paint = new Paint();
        ColorTheme colorTheme = ColorThemes.defaultTheme;
        int themeColor = colorTheme.themeColor;
        setTextSize(2, 16.0f);
        AppFonts.setFontWeight(this, 500);
        setTextColor(colorTheme.contentColor);
        this.paint.setColor(themeColor);
        setGravity(17);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // The bar spans the left three fifths and the bottom third using integer division: in a
        // 100x31 view it runs x 0 to 60, y 20 to 31. Drawing it before super.onDraw keeps the text
        // above it.
        if (this.highlighted) {
            canvas.drawRect(0.0f, (getHeight() / 3) * 2, (getWidth() / 5) * 3, getHeight(), this.paint);
        }
        super.onDraw(canvas);
    }

    /**
     * invalidate is needed because the bar exists only in onDraw; no text property changes to
     * trigger a redraw.
     */
    public final void setHighlighted(boolean highlighted) {
        if (highlighted == this.highlighted) {
            return;
        }
        setTextSize(2, 16.0f);
        AppFonts.setFontWeight(this, 500);
        setTextColor(ColorThemes.defaultTheme.contentColor);
        this.highlighted = highlighted;
        invalidate();
    }
}
