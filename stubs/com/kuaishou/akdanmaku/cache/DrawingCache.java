// Stand-in for AkDanmaku's drawing cache (com.kuaishou.akdanmaku.cache), which no registry serves:
// a bitmap with its canvas that a danmaku's text is drawn into once; DrawingCachePool (first
// commit) keeps released ones for reuse by size.
package com.kuaishou.akdanmaku.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public final class DrawingCache {
    private Bitmap bitmap;
    private Canvas canvas;

    /** Makes the bitmap, or a larger one when the present one is smaller than asked; returns this. */
    public DrawingCache build(int width, int height) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() < width || bitmap.getHeight() < height) {
            destroy();
            bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        return this;
    }

    /** The bitmap, or null when there is none. */
    public Bitmap get() {
        return bitmap;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /** Bytes the bitmap takes. */
    public int getSize() {
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }

    public void erase() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
    }

    public void destroy() {
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
        canvas = null;
    }
}
