package S1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.List;

import coil.request.ImageRequest;
import coil.target.Target;

/**
 * Hands on to coil.request.ImageRequest.Builder under the shrunk name the code uses. The shrunk
 * code sets some of the builder's fields directly (c = data, m = transformations, D and E = the
 * placeholder resource and drawable); a() passes them to the builder and builds the request.
 * d and c set the target, b the error resource.
 */
public final class h_2 {
    private final ImageRequest.Builder builder;
    public Object c;
    public List m;
    public Integer D;
    public Drawable E;

    public h_2(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public final void d(ImageView imageView) {
        builder.target(imageView);
    }

    public final void c(Target target) {
        builder.target(target);
    }

    public final void b(int drawableResId) {
        builder.error(drawableResId);
    }

    @SuppressWarnings("unchecked")
    public final ImageRequest a() {
        builder.data(c);
        if (m != null) {
            builder.transformations(m);
        }
        if (D != null) {
            builder.placeholder(D);
        } else if (E != null) {
            builder.placeholder(E);
        }
        return builder.build();
    }
}
