package transform;

import android.graphics.Bitmap;

import coil.size.Size;
import coil.transform.Transformation;
import kotlin.coroutines.Continuation;

/**
 * A coil Transformation (coil.transform.Transformation) written as a plain bitmap-to-bitmap step:
 * transform(bitmap, size) and key() hand on to coil's suspending transform and its cache key.
 */
public interface BitmapTransform extends Transformation {

    Bitmap transform(Bitmap bitmap, Size size);

    String key();

    @Override
    default String getCacheKey() {
        return key();
    }

    @Override
    default Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
        return transform(input, size);
    }
}
