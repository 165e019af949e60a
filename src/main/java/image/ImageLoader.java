package image;

import coil.request.Disposable;
import coil.request.ImageRequest;

/**
 * The app's image loader: hands each request on to the coil image loader it wraps.
 */
public final class ImageLoader {
    public final coil.ImageLoader loader;

    public ImageLoader(coil.ImageLoader loader) {
        this.loader = loader;
    }

    /** Queues the request; the image lands in the request's target. */
    public Disposable enqueue(ImageRequest request) {
        return loader.enqueue(request);
    }

    public Disposable load(ImageRequest request) {
        return enqueue(request);
    }
}
