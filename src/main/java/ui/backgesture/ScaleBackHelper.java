/*
 * Shrinks a view anchored at its bottom edge as back progress rises, and builds an animator that
 * returns its scales to 1. At full eased progress the view loses horizontalMargin pixels of width
 * and verticalMargin pixels of height.
 */
package ui.backgesture;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import anim.Lerp;
import interpolators.StandardInterpolator;

public final class ScaleBackHelper extends BackHelper {

  public final float horizontalMargin;
  public final float verticalMargin;

  public ScaleBackHelper(View view) {
    super(view);
    Resources resources = view.getResources();
    horizontalMargin = resources.getDimension(2131165633);
    verticalMargin = resources.getDimension(2131165634);
  }

  public final AnimatorSet createRestoreAnimator() {
    AnimatorSet animatorSet = new AnimatorSet();
    Animator[] animatorArr = new Animator[2];
    Property<View, Float> property = View.SCALE_X;
    float[] fArr = {1.0f};
    View view = this.view;
    animatorArr[0] = ObjectAnimator.ofFloat(view, property, fArr);
    animatorArr[1] = ObjectAnimator.ofFloat(view, View.SCALE_Y, fArr);
    animatorSet.playTogether(animatorArr);
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View childAt = viewGroup.getChildAt(i);
        // Only the children's Y scale is animated back, since applyBackProgress changes only that
        // property on children.
        animatorSet.playTogether(ObjectAnimator.ofFloat(childAt, View.SCALE_Y, 1.0f));
      }
    }
    animatorSet.setInterpolator(new StandardInterpolator());
    return animatorSet;
  }

  public final void applyBackProgress(float f) {
    float interpolation = interpolator.getInterpolation(f);
    View view = this.view;
    float width = (float) view.getWidth();
    float height = (float) view.getHeight();
    // Unmeasured views are skipped, which also keeps the margin ratios from dividing by zero.
    if (width <= 0.0f || height <= 0.0f) {
      return;
    }
    // Margins become fractions of size: a 20 px margin on a 400 px wide view gives 0.05, so full
    // progress scales X to 0.95.
    float f2 = this.horizontalMargin / width;
    float f3 = this.verticalMargin / height;
    float fA = Lerp.lerp(
        0.0f,
        f2,
        interpolation);
    float fA2 = Lerp
        .lerp(
            0.0f,
            f3,
            interpolation);
    float f4 = 1.0f - fA;
    float f5 = 1.0f - fA2;
    view.setScaleX(f4);
    // A bottom pivot keeps the bottom edge fixed while the height shrinks.
    view.setPivotY(height);
    view.setScaleY(f5);
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View childAt = viewGroup.getChildAt(i);
        // Each child's pivot sits on the parent's top edge, expressed in the child's coordinates.
        childAt.setPivotY(-childAt.getTop());
        // Counter the parent's vertical squash so children keep their aspect
        childAt.setScaleY(f5 != 0.0f ? f4 / f5 : 1.0f);
      }
    }
  }
}
