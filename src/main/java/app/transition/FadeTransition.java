/*
 * Plain alpha transition: appear fades the from.c view from its current alpha to 0, and disappear
 * fades the to.c view from 0 up to the alpha it had when the animator was built, both over 150 ms
 * with deceleration. The ValueAnimator has no target of its own; MultiUpdateListener applies each
 * value, with type 1 reading the view through from on every frame and type 0 holding the view
 * directly.
 */
package app.transition;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bytedance.pangle.o_2;

import app.scene.AnimatorTransition;

public final class FadeTransition extends AnimatorTransition {

   @Override
   public final Animator createAppearAnimator(o_2 from, o_2 to) {
      View view = (View) from.c;
      ValueAnimator anim = ValueAnimator.ofFloat(view.getAlpha(), 0.0F);
      anim.addUpdateListener(new MultiUpdateListener(1, this, from));
      anim.setInterpolator(new DecelerateInterpolator());
      anim.setDuration(150L);
      return anim;
   }

   @Override
   public final Animator createDisappearAnimator(o_2 from, o_2 to) {
      View view = (View) to.c;
      ValueAnimator anim = ValueAnimator.ofFloat(0.0F, view.getAlpha());
      anim.addUpdateListener(new MultiUpdateListener(0, this, view));
      anim.setInterpolator(new DecelerateInterpolator());
      anim.setDuration(150L);
      return anim;
   }

   @Override
   public final void cancel() {
   }

   @Override
   public final void finish() {
   }
}
