package filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import render.DeviceFeatures;

/**
 * Blur of the given radius: src is scaled into dst (1/sampling of its size), then dst is blurred
 * in place by three box-blur passes in each direction, which come close to a Gaussian blur. The
 * fourth argument asks for the device's script blur; this filter blurs in Java on every device.
 */
public final class BlurFilter implements DeviceFeatures {
    public final int radius;
    public final int sampling;

    public BlurFilter(Context context, int radius, int sampling, boolean useScript) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap apply(Bitmap src, Bitmap dst) {
        Canvas canvas = new Canvas(dst);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(src, null, new Rect(0, 0, dst.getWidth(), dst.getHeight()), paint);
        int width = dst.getWidth();
        int height = dst.getHeight();
        if (radius < 1 || width == 0 || height == 0) {
            return dst;
        }
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        dst.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        dst.setPixels(pixels, 0, width, 0, 0, width, height);
        return dst;
    }

    /** One box-blur pass along rows (horizontal) or columns, from in to out; edges are clamped. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int add = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                int drop = in[index(line, clamp(i - radius, length), width, horizontal)];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public String key() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
