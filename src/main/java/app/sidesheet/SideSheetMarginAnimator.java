/*
 * Animator listener that moves a side sheet's margin from startMargin toward zero as the animation
 * fraction grows. It sets the left margin when the behavior's edge is 0 and the right margin
 * otherwise. Each frame requests a new layout so the changed margin takes effect.
 */
package app.sidesheet;

import animation.Interpolation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startMargin;
    public final View view;

    public SideSheetMarginAnimator(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.behavior = sideSheetBehavior;
        this.layoutParams = marginLayoutParams;
        this.startMargin = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.behavior.a.edge) {
            case 0:
                this.layoutParams.leftMargin = Interpolation.lerp(this.startMargin, 0, valueAnimator.getAnimatedFraction());
                break;
            default:
                this.layoutParams.rightMargin = Interpolation.lerp(this.startMargin, 0, valueAnimator.getAnimatedFraction());
                break;
        }
        // Changing the layout params alone does not move the view; the new layout pass applies
        // them.
        this.view.requestLayout();
    }
}
