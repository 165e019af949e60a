package I1;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

/** Hands on to coil.ImageLoader under the shrunk name the code uses: b = enqueue. */
public final class o_2 {
    public final ImageLoader a;

    public o_2(ImageLoader imageLoader) {
        this.a = imageLoader;
    }

    public final Disposable b(ImageRequest request) {
        return a.enqueue(request);
    }
}
