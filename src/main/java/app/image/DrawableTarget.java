/*
 * Image-load target that sets a successful result as the view's background; placeholder and error
 * callbacks draw nothing.
 */
package app.image;

import app.lang.LangUtils;

import image.target.ImageTarget;

import android.graphics.drawable.Drawable;
import android.view.View;

import top.calmetra.talnotia.R;

public final class DrawableTarget implements ImageTarget {
    public final View view;
    public final String tag;

    public DrawableTarget(View view, String tag) {
        super();
        this.view = view;
        this.tag = tag;
    }

    @Override
    public final void onSuccess(Drawable result) {
        View targetView = view;
        // Reads the tag under the R.id.icon key, which must be the key used when the view was
        // tagged for this load.
        Object loadedTag = targetView.getTag(R.id.icon);
        // Only apply the result if the view is still tagged for this load
        if (LangUtils.areEqual(loadedTag, tag)) {
            targetView.setBackground(result);
        }
    }

    @Override
    public final void onStart(Drawable placeholder) {
    }

    @Override
    public final void onError(Drawable errorDrawable) {
    }
}
