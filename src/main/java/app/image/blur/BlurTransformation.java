/*
 * Blurs images as a bitmap transform by passing each source bitmap and a newly allocated output
 * bitmap to a blur filter, and reuses that filter's key as the transform's cache key.
 */
package app.image.blur;

import filters.BlurFilter;

import render.DeviceFeatures;

import coil.size.Size;

import transform.BitmapTransform;

import android.content.Context;
import android.graphics.Bitmap;

public final class BlurTransformation implements BitmapTransform {
    public final int downsampleFactor;
    public final DeviceFeatures renderer;

    public BlurTransformation(Context context, int radius) {
        this.downsampleFactor = 1;
        this.renderer = new BlurFilter(context, radius, 1, true);
    }

    @Override
    public final Bitmap transform(Bitmap bitmap, Size size) {
        // With downsampleFactor fixed at 1 the output matches the source size; a factor of 2 would
        // turn a 400x300 source into 200x150.
        int width = bitmap.getWidth() / this.downsampleFactor;
        int height = bitmap.getHeight() / this.downsampleFactor;
        // getConfig can return null, so the output falls back to ARGB_8888 in that case.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap2 = Bitmap.createBitmap(width, height, config);
        return this.renderer.apply(bitmap, bitmap2);
    }

    @Override
    public final String key() {
        return this.renderer.key();
    }
}
