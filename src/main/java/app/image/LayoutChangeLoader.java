/*
 * Waits for the view's next layout change, then loads an image into it once: it unregisters
 * itself, builds a request from the view's context with the given placeholder and the single
 * transformation, and enqueues it on the loader for that context with a DrawableTarget carrying
 * the tag.
 */
package app.image;

import app.image.transform.BitmapTransformation;
import app.image.transform.ImageTransformation;
import app.reflect.AppUtils;
import app.util.ArrayHelpers;

import image.ImageLoaders;
import image.request.ImageLoadRequest;
import image.request.ImageRequestBuilder;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class LayoutChangeLoader implements View.OnLayoutChangeListener {
    public final View view;
    public final Drawable drawable;
    public final BitmapTransformation target;
    public final String tag;

    public LayoutChangeLoader(View view, Drawable drawable, BitmapTransformation target, String tag) {
        this.view = view;
        this.drawable = drawable;
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View targetView = view;
        // Unregistering first makes later layout changes trigger no further loads.
        targetView.removeOnLayoutChangeListener(this);
        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(targetView.getContext());
        requestBuilder.placeholder = drawable;
        requestBuilder.transformations = AppUtils.toUnmodifiableList(ArrayHelpers.toList(new ImageTransformation[]{target}));
        // The target rechecks this tag on success, so a result for a view re-tagged in the
        // meantime is dropped.
        DrawableTarget imageTarget = new DrawableTarget(targetView, tag);
        requestBuilder.setTarget(imageTarget);
        ImageLoadRequest imageRequest = requestBuilder.build();
        ImageLoaders.getInstance(targetView.getContext()).enqueue(imageRequest);
    }
}
