/*
 * Label with two text styles. Inactive is 14sp, weight 400, secondTextColor; active is 16sp,
 * weight 600, textColor, both from the default theme.
 */
package app.ui;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

import android.content.Context;
import android.graphics.Paint;

import top.calmetra.talnotia.widget.TextView;

public final class ActiveTextView extends TextView {
    public boolean active;

    public ActiveTextView(Context context) {
        super(context);
        Paint paint = new Paint();
        ColorTheme colorTheme = ColorThemes.defaultTheme;
        int themeColor = colorTheme.themeColor;
        setTextSize(2, 14.0f);
        AppFonts.setFontWeight(this, 400);
        setTextColor(colorTheme.secondTextColor);
        paint.setColor(themeColor);
    }

    /**
     * Returns early when the state is unchanged, so repeated calls reapply nothing. A first call
     * with false on a new view is a no-op, which is fine because the constructor already set the
     * inactive style.
     */
    public final void setActive(boolean active) {
        if (active == this.active) {
            return;
        }
        int weight = active ? 600 : 400;
        setTextSize(2, active ? 16.0f : 14.0f);
        AppFonts.setFontWeight(this, weight);
        setTextColor(active ? ColorThemes.defaultTheme.textColor : ColorThemes.defaultTheme.secondTextColor);
        this.active = active;
    }
}
