package image;

import android.content.Context;

import coil.Coil;

/**
 * Gives the application's image loader (the one the application makes for coil).
 */
public final class ImageLoaders {
    private ImageLoaders() {
    }

    public static ImageLoader get(Context context) {
        return new ImageLoader(Coil.imageLoader(context));
    }

    public static ImageLoader getInstance(Context context) {
        return get(context);
    }

    public static ImageLoader imageLoader(Context context) {
        return get(context);
    }
}
