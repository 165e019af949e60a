/*
 * Scene transition that combines alpha and vertical movement in one AnimatorSet whose parts all
 * play together, unless a flag asks for the plain fade. It hands off to its own FadeTransition
 * when from.a is set on appear or to.a on disappear. On appear the from.c view fades out and moves
 * down by 8% of the to.c view's height while the to.c view rises from 0.7 to full alpha; on
 * disappear the to.c view fades in and slides up from an 8% offset into place.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.pangle.o_2;

import app.interpolators.EaseInInterpolator;
import app.interpolators.EaseOutInterpolator;

import app.scene.AnimatorTransition;

import java.util.Arrays;
import java.util.List;

public final class FadeSlideTransition extends AnimatorTransition {
   public final FadeTransition fade = new FadeTransition();

   @Override
   public final Animator createAppearAnimator(o_2 from, o_2 to) {
      if (from.a) {
         return this.fade.createAppearAnimator(from, to);
      } else {
         View fromView = (View) to.c;
         View toView = (View) from.c;
         // Linear 150 ms fade with a 50 ms delay, so it ends at 200 ms along with the other two
         // animators.
         ValueAnimator fadeOut = ObjectAnimator.ofFloat(toView, View.ALPHA, 1.0F, 0.0F);
         fadeOut.setInterpolator(new LinearInterpolator());
         fadeOut.setDuration(150L);
         fadeOut.setStartDelay(50L);
         // Positive translation moves down; a 1000 px tall to.c view gives an 80 px drop. Height
         // is read at creation, so a view not yet laid out gives no movement. Acceleration factor
         // 2 makes it start slow and speed up.
         ValueAnimator moveUp = ObjectAnimator.ofFloat(toView, View.TRANSLATION_Y, 0.0F, 0.08F * (float)fromView.getHeight());
         moveUp.setInterpolator(new AccelerateInterpolator(2.0F));
         moveUp.setDuration(200L);
         ValueAnimator scaleIn = ObjectAnimator.ofFloat(fromView, View.ALPHA, 0.7F, 1.0F);
         scaleIn.setInterpolator(new EaseInInterpolator());
         scaleIn.setDuration(200L);
         List animators = Arrays.asList(fadeOut, moveUp, scaleIn);
         AnimatorSet set = new AnimatorSet();
         set.playTogether(animators);
         return set;
      }
   }

   @Override
   public final Animator createDisappearAnimator(o_2 from, o_2 to) {
      if (to.a) {
         return this.fade.createDisappearAnimator(from, to);
      } else {
         View view = (View) from.c;
         View target = (View) to.c;
         ValueAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0F, 1.0F);
         fadeOut.setInterpolator(new EaseOutInterpolator());
         fadeOut.setDuration(120L);
         ValueAnimator fadeIn = ObjectAnimator.ofFloat(target, View.ALPHA, 0.0F, 1.0F);
         fadeIn.setInterpolator(new DecelerateInterpolator(2.0F));
         fadeIn.setDuration(120L);
         // Starts 8% of this view's own height below its place and settles at 0; a view with zero
         // height at creation does not move.
         ValueAnimator scaleDown = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0.08F * (float)target.getHeight(), 0.0F);
         scaleDown.setInterpolator(new DecelerateInterpolator(2.5F));
         scaleDown.setDuration(200L);
         List animators = Arrays.asList(fadeOut, fadeIn, scaleDown);
         AnimatorSet set = new AnimatorSet();
         set.playTogether(animators);
         return set;
      }
   }

   /**
    * No animation is held here, so cancel and finish have nothing to stop.
    */
   @Override
   public final void cancel() {
   }

   @Override
   public final void finish() {
   }
}
