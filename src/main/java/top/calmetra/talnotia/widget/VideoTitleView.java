/*
 * Single-line title that paints a horizontal gradient bar behind the first five characters of its
 * text, or fewer if the text is shorter, before the text itself is drawn. Each draw measures that
 * prefix and reuses a cached gradient for the measured width, or creates and stores one. The
 * gradient runs across the theme color, the pink color and transparent.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import app.paging.ColorThemes;

import java.util.LinkedHashMap;

public final class VideoTitleView extends SingleLineTextView {

    public VideoTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Paint gradientPaint = new Paint();

    public final int[] gradientColors = {
            ColorThemes.defaultTheme.themeColor,
            ColorThemes.defaultTheme.pinkColor,
            Color.TRANSPARENT
    };

    /**
     * The cache is keyed by prefix width in pixels; each new width adds an entry, and nothing here
     * removes any.
     */
    public final LinkedHashMap<Float, LinearGradient> shaderCache = new LinkedHashMap<>();

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = gradientPaint;
        LinkedHashMap<Float, LinearGradient> shaderMap = shaderCache;
        float widthKey = getPrefixWidth();
        LinearGradient shader = shaderMap.get(widthKey);
        if (shader == null) {
            shader = new LinearGradient(0.0f, 0.0f, getPrefixWidth(), 0.0f, gradientColors, null, Shader.TileMode.CLAMP);
            shaderMap.put(widthKey, shader);
        }
        paint.setShader(shader);
        // The bar is one third of the view height tall, and its bottom edge sits 5px below the
        // baseline plus descent; for example, a height of 60 gives a 20px bar.
        float heightOffset = (getHeight() / 3.0f);
        canvas.drawRect(0.0f, (((getBaseline() + getPaint().descent()) + 5.0f) - heightOffset), getPrefixWidth(), (getBaseline() + getPaint().descent()) + 5.0f, paint);
        // The text is drawn after the bar, so it appears on top of it.
        super.onDraw(canvas);
    }

    public final float getPrefixWidth() {
        // Empty text gives a width of 0, so both the bar and its gradient are zero-width.
        if (getText().length() == 0) {
            return 0.0f;
        }
        Paint paint = getPaint();
        CharSequence text = getText();
        int length = text.length();
        // The prefix is the first five characters at most: "Hello world" measures "Hello", while
        // "Hi" measures the whole of "Hi".
        String substring = text.subSequence(0, 5 <= length ? 5 : length).toString();
        return paint.measureText(substring);
    }
}
