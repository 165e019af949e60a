/*
 * Tab title that marks selection with its text colour and an underline. setActive switches the
 * text between textColor and secondTextColor, and while selected, onDraw paints a themeColor bar
 * under the middle quarter of the width.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

public final class PlayerTabTitleView extends TextView {

    public final Paint paint = new Paint();
    public boolean selected;

    public PlayerTabTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ColorTheme theme = ColorThemes.defaultTheme;
        paint.setColor(theme.themeColor);
        setTextColor(theme.secondTextColor);
    }

    public final void setActive(boolean active) {
        // Returns early when the state is unchanged, so repeated calls leave the colour alone.
        if (selected == active) {
            return;
        }
        selected = active;
        setTextColor(active ? ColorThemes.defaultTheme.textColor
                : ColorThemes.defaultTheme.secondTextColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (selected) {
            // Uses integer division. For example, width 100 gives x from 100/8*3 = 36 to 100/8*5 =
            // 60, and height 48 gives y from 44 to 48.
            canvas.drawRect(getWidth() / 8 * 3, getHeight() / 12 * 11,
                    getWidth() / 8 * 5, getHeight() / 12 * 12, paint);
        }
        super.onDraw(canvas);
    }
}
