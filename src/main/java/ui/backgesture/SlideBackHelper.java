/*
 * Scales a side-anchored view during a predictive back gesture, then either slides it out past its
 * anchored side or animates its scales back to 1. Gravity whose resolved horizontal bits equal
 * LEFT counts as anchored left; anything else counts as right. cancelBackProgress consumes the
 * stored back event and does nothing further when none is set.
 */
package ui.backgesture;

import app.insets.ViewCompat2;
import insets.ViewportHint;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;

import anim.Lerp;
import interpolators.StandardInterpolator;

import java.util.WeakHashMap;

public final class SlideBackHelper extends BackHelper {

  /**
   * Resource dimensions in pixels, used as the largest size change at full progress.
   */
  public final float sideOffset;
  public final float edgeOffset;
  public final float verticalOffset;

  public SlideBackHelper(View view) {
    super(view);
    Resources resources = view.getResources();
    edgeOffset = resources.getDimension(2131165638);
    sideOffset = resources.getDimension(2131165637);
    verticalOffset = resources.getDimension(2131165639);
  }

  public final void cancelBackProgress() {
    if (backCallback == null) {
      Log.w("MaterialBackHelper",
          "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
    }
    BackEventCompat backEvent = backCallback;
    // The event is cleared before animating, so a repeated cancel only warns and returns.
    backCallback = null;
    if (backEvent == null) {
      return;
    }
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
        animatorSet.playTogether(ObjectAnimator.ofFloat(childAt, View.SCALE_X, 1.0f),
            ObjectAnimator.ofFloat(childAt, View.SCALE_Y, 1.0f));
      }
    }
    animatorSet.setDuration(durationShort);
    animatorSet.start();
  }

  public final void finishBackProgress(BackEventCompat backEvent, int i, AnimatorListenerAdapter animatorListenerAdapter, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
    // z is true for a swipe from the left edge, and it is handed to SlideBackListener.
    boolean z = backEvent.getSwipeEdge() == 0;
    WeakHashMap weakHashMap = ViewCompat2.tags;
    View view = this.view;
    boolean z2 = true;
    // Masking with 3 tests for LEFT after START and END are resolved against the view's layout
    // direction; RIGHT, whose value is 5, fails the test.
    if ((Gravity.getAbsoluteGravity(i, ViewportHint.getLayoutDirection(view)) & 3) != 3) {
      z2 = false;
    }
    float width = (float) view.getWidth();
    // The distance is the current visual width plus the margin on the anchored side: a width of
    // 300 at scale 1.1 with a 16 px margin gives 346.
    float scaleX = view.getScaleX() * width;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    int i2 = 0;
    if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
      i2 = 0;
    } else {
      ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
      if (z2) {
        i2 = marginLayoutParams.leftMargin;
      } else {
        i2 = marginLayoutParams.rightMargin;
      }
    }
    float f = scaleX + i2;
    // Slide out towards the edge the view is attached to
    if (z2) {
      f = -f;
    }
    ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, f);
    if (animatorUpdateListener != null) {
      objectAnimatorOfFloat.addUpdateListener(animatorUpdateListener);
    }
    objectAnimatorOfFloat.setInterpolator(new StandardInterpolator());
    float f2 = backEvent.getProgress();
    // Duration moves from durationLong toward durationMedium as gesture progress grows: with 300
    // and 150, progress 0.5 gives 225 ms.
    objectAnimatorOfFloat.setDuration(Lerp.lerpInt(this.durationLong,
        this.durationMedium, f2));
    objectAnimatorOfFloat.addListener(new SlideBackListener(this, z, i));
    objectAnimatorOfFloat.addListener(animatorListenerAdapter);
    objectAnimatorOfFloat.start();
  }

  public final void updateBackProgress(float f, int i, boolean z) {
    boolean z2 = false;
    float interpolation = interpolator.getInterpolation(f);
    WeakHashMap weakHashMap = ViewCompat2.tags;
    View view = this.view;
    int layoutDirection = ViewportHint.getLayoutDirection(view);
    boolean z3 = true;
    if ((Gravity.getAbsoluteGravity(i, layoutDirection) & 3) == 3) {
      z2 = true;
    }
    if (z != z2) {
      z3 = false;
    }
    float width = (float) view.getWidth();
    float height = (float) view.getHeight();
    if (width <= 0.0f || height <= 0.0f) {
      return;
    }
    // Offsets become fractions of size: with a width of 240, a sideOffset of 24 gives 0.1 and an X
    // scale of 1.1 when z3 holds, while an edgeOffset of 12 gives 0.95 otherwise.
    float f2 = this.edgeOffset / width;
    float f3 = this.sideOffset / width;
    float f4 = this.verticalOffset / height;
    // The pivot sits on the anchored edge, so that edge stays put while the view scales.
    view.setPivotX(z2 ? 0.0f : width);
    // Grow when swiping from the attached edge, shrink otherwise
    float fA = Lerp.lerp(
        0.0f,
        !z3 ? -f2 : f3,
        interpolation);
    float f5 = 1.0f + fA;
    view.setScaleX(f5);
    float fA2 = 1.0f - Lerp.lerp(0.0f, f4, interpolation);
    view.setScaleY(fA2);
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
        View childAt = viewGroup.getChildAt(i2);
        // Both branches place the child's X pivot on the parent's edge opposite the anchored one,
        // in child coordinates, since right minus width equals left.
        float right = z2
            ? width - ((float) childAt.getRight()) + ((float) childAt.getWidth())
            : -((float) childAt.getLeft());
        childAt.setPivotX(right);
        childAt.setPivotY(-childAt.getTop());
        float fA3 = z3 ? 1.0f - fA : 1.0f;
        // Child Y is parent X over parent Y, times child X, so the child's on-screen scale is
        // equal on both axes: with fA of 0.1, both become 1.1 × 0.9 = 0.99.
        float fW = fA2 != 0.0f ? (f5 / fA2) * fA3 : 1.0f;
        childAt.setScaleX(fA3);
        childAt.setScaleY(fW);
      }
    }
  }
}
