/*
 * Dialog title text with a theme-coloured bar painted behind its lower part. onDraw fills a
 * rectangle one third of the view's height tall, ending 5px below the font descent under the
 * baseline, and then draws the text over it.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.paging.ColorThemes;

public final class DialogTitleView extends SingleLineTextView {

    public final Paint paint = new Paint();

    public DialogTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint linePaint;
        linePaint = this.paint;
        linePaint.setColor(ColorThemes.defaultTheme.themeColor);
        float heightThird = ((float) getHeight()) / 3.0f;
        // For example, height 60, baseline 32 and descent 8 give level 45 and a bar from y 25 to
        // 45.
        float level = getBaseline() + getPaint().descent() + 5.0f;
        canvas.drawRect(0.0f, level - heightThird, getWidth(), level, linePaint);
        super.onDraw(canvas);
    }
}
