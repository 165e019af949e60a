/*
 * Completion step for SharedAxisTransition's exit, run once both holders finish. It hides the
 * start view with GONE when the start state's a flag is false, restores the saved transition alpha
 * when it was positive, resets both views, and removes the start view from the host overlay under
 * the same check on the end state's d.a that added it.
 */
package app.transition;

import app.insets.ViewCompatUtil;
import app.views.ViewHelper;

import android.view.View;

import com.bytedance.pangle.o_2;
import com.bytedance.scene.s_2;

public final class TransitionEndRunnable implements Runnable {
   public final SharedAxisTransition transition;
   public final o_2 startValues;
   public final View startView;
   public final float startAlpha;
   public final View endView;
   public final o_2 endValues;
   public final Runnable endAction;

   public TransitionEndRunnable(SharedAxisTransition transition, o_2 startValues, View startView, float startAlpha, View endView, o_2 endValues, Runnable endAction) {
      this.transition = transition;
      this.startValues = startValues;
      this.startView = startView;
      this.startAlpha = startAlpha;
      this.endView = endView;
      this.endValues = endValues;
      this.endAction = endAction;
   }

   @Override
   public final void run() {
      boolean visible = this.startValues.a;
      View startView = this.startView;
      if (!visible) {
         startView.setVisibility(View.GONE);
      }

      if (this.startAlpha > 0.0F) {
         ViewCompatUtil.setTransitionAlpha(startView, this.startAlpha);
      }

      ViewHelper.resetState(startView);
      ViewHelper.resetState(this.endView);
      if (((s_2)this.endValues.d).a < 1) {
         this.transition.host.getOverlay().remove(startView);
      }

      // The caller's callback runs last, after the views are restored and the overlay is cleaned
      // up.
      this.endAction.run();
   }
}
