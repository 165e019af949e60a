package image.request;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;
import coil.target.Target;

/**
 * Builds an image request: the data (or url) to load, where it goes and the placeholder shown
 * while it loads; build() makes the coil request.
 */
public final class ImageRequestBuilder {
    public final Context context;
    public Object data;
    public Object url;
    private Target target;
    private Integer placeholder;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder target(Target target) {
        this.target = target;
        return this;
    }

    public ImageRequestBuilder target(ImageView imageView) {
        this.target = new coil.target.ImageViewTarget(imageView);
        return this;
    }

    /** Loads into imageView (the same as target(imageView)). */
    public ImageRequestBuilder into(ImageView imageView) {
        return target(imageView);
    }

    public ImageRequestBuilder placeholder(int drawableRes) {
        this.placeholder = drawableRes;
        return this;
    }

    public ImageRequest build() {
        ImageRequest.Builder builder = new ImageRequest.Builder(context).data(data != null ? data : url);
        if (target != null) {
            builder.target(target);
        }
        if (placeholder != null) {
            builder.placeholder(placeholder);
        }
        return builder.build();
    }
}
