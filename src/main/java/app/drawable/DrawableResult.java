/*
 * Immutable value that carries a loaded drawable, whether it is a placeholder, the DataOrigin it
 * came from and a text label. Every field is final and set once in the constructor.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import image.source.DataOrigin;

public final class DrawableResult {
    public final Drawable drawable;
    public final boolean isPlaceholder;
    public final DataOrigin source;
    public final String label;

    public DrawableResult(Drawable drawable, boolean isPlaceholder, DataOrigin source, String label) {
        this.drawable = drawable;
        this.isPlaceholder = isPlaceholder;
        this.source = source;
        this.label = label;
    }
}
