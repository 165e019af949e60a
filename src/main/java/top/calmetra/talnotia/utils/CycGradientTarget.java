/*
 * Coil image target for a HeightImageView that lays a vertical fade from clear to the default
 * theme's gray over each drawable it receives, then shows that drawable. getView and k return the
 * same view, and hashCode uses only that view.
 */
package top.calmetra.talnotia.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import coil.target.ImageViewTarget;

import o5.h_2;

import app.paging.ColorThemes;

import top.calmetra.talnotia.widget.HeightImageView;

public final class CycGradientTarget extends ImageViewTarget {
    public final ImageView imageView;

    public CycGradientTarget(HeightImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    @Override
    public final Drawable getDrawable() {
        return this.imageView.getDrawable();
    }

    @Override
    public final ImageView getView() {
        return imageView;
    }

    // Lays a top-to-bottom fade over the image before showing it
    @Override
    public final void setDrawable(Drawable drawable2) {
        // Three evenly spaced stops run clear at the top and middle and gray at the bottom, so the
        // top half stays clear and the lower half darkens.
        int[] iArr = {0, 0, ColorThemes.defaultTheme.grayColor};

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, iArr);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        this.imageView.setForeground(gradientDrawable);
        this.imageView.setImageDrawable(drawable2);
    }

    public final ImageView k() {
        return this.imageView;
    }

    /**
     * Any ImageViewTarget, not just this class, can be equal when h_2.s holds for the two views.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        } else if (obj instanceof ImageViewTarget && h_2.s(this.imageView, ((ImageViewTarget) obj).getView())) {
            return z;
        } else {
            return false;
        }

    }

    @Override
    public final int hashCode() {
        return this.imageView.hashCode();
    }
}
