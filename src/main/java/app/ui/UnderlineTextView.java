/*
 * Label at 20sp, weight 400, secondTextColor. When underlined it switches to 22sp, weight 500,
 * textColor and paints a themeColor bar under its text.
 */
package app.ui;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import top.calmetra.talnotia.widget.TextView;

public final class UnderlineTextView extends TextView {
    public boolean underlined;
    public final Paint paint = new Paint();

    public UnderlineTextView(Context context) {
        super(context);
        ColorTheme colorTheme = ColorThemes.defaultTheme;
        int themeColor = colorTheme.themeColor;
        setTextSize(2, 20.0f);
        AppFonts.setFontWeight(this, 400);
        setTextColor(colorTheme.secondTextColor);
        this.paint.setColor(themeColor);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        if (this.underlined) {
            // Example: width 200, height 60, baseline 40, descent 8 gives a bar from x 0 to 120
            // and y 33 to 53. The bar is one third of the view's height, not of the text's.
            float width = (getWidth() / 5) * 3;
            float height = getHeight() / 3.0f;
            // Bar ends just below the text's descent line
            float bottom = getPaint().descent() + getBaseline() + 5.0f;
            canvas.drawRect(0.0f, bottom - height, width, bottom, this.paint);
        }
        super.onDraw(canvas);
    }

    /**
     * Returns early on an unchanged state, so a new view's first false call is a no-op and the
     * constructor's style stays.
     */
    public final void setUnderlined(boolean underlined) {
        if (underlined == this.underlined) {
            return;
        }
        int weight = underlined ? 500 : 400;
        setTextSize(2, underlined ? 22.0f : 20.0f);
        AppFonts.setFontWeight(this, weight);
        setTextColor(underlined ? ColorThemes.defaultTheme.textColor : ColorThemes.defaultTheme.secondTextColor);
        this.underlined = underlined;
    }
}
