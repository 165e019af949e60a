/*
 * Coil image target for an RCImageView that shows each drawable it receives under a foreground
 * combining the same clear-to-gray fade as CycGradientTarget with a touch ripple. getView and k
 * return the same view, equality accepts any ImageViewTarget when h_2.s holds for both views, and
 * hashCode uses only the view.
 */
package top.calmetra.talnotia.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.ImageView;

import coil.target.ImageViewTarget;

import o5.h_2;

import app.paging.ColorThemes;

import top.calmetra.talnotia.widget.RCImageView;

public final class CycRippleTarget extends ImageViewTarget {

    public final ImageView imageView;

    public CycRippleTarget(RCImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    @Override
    public final Drawable getDrawable() {
        return imageView.getDrawable();
    }

    @Override
    public final ImageView getView() {
        return this.imageView;
    }

    // Lays a fade with a ripple over the image before showing it
    @Override
    public final void setDrawable(Drawable drawable2) {
        // The colors are spread evenly, so the top half stays clear and the lower half fades to
        // the theme's gray.
        int[] iArr = {0, 0, ColorThemes.defaultTheme.grayColor};

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, iArr);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // Nearly transparent mask that bounds the ripple
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setColor(Color.parseColor("#01ffffff"));

        // The fade is the ripple's content layer, so it keeps drawing, and touches draw a ripple
        // in the theme's card color over it, limited by the mask.
        RippleDrawable rippleDrawable = new RippleDrawable(
            ColorStateList.valueOf(ColorThemes.defaultTheme.cardColor), gradientDrawable, gradientDrawable2
        );
        // The foreground is drawn above the image, so both the fade and the ripple cover it.
        this.imageView.setForeground(rippleDrawable);
        this.imageView.setImageDrawable(drawable2);
    }

    public final ImageView k() {
        return this.imageView;
    }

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
