/*
 * Shared transition that animates the entering and leaving views together with two MultiHolder
 * animations and completes only after both finish. Both directions reset the two views and make
 * the entering one visible; one DeferredAction countdown, firing on its second run, is the finish
 * callback of both holders, so completion work runs once. Exit hides the entering view through
 * transition alpha and leaves cleanup to TransitionEndRunnable. firstTransition and
 * secondTransition must be set before either start method runs.
 */
package app.transition;

import app.callbacks.TransitionCallback;
import app.download3.MultiHolder;
import app.holder.ResultHolder;
import app.insets.ViewCompatUtil;
import app.listeners.ListenerHolder;
import app.scene.SharedTransition;
import app.ui2.BackgroundTask;
import app.views.ViewHelper;

import android.view.View;

import com.bytedance.pangle.o_2;
import com.bytedance.scene.s_2;

public final class SharedAxisTransition extends SharedTransition {

   public MultiHolder firstTransition;

   public MultiHolder secondTransition;

   @Override
   public final void startEnter(o_2 nextState, o_2 currentState, Runnable onTransitionComplete, TransitionCallback dispatcher) {
      View view = (View) nextState.c;
      View overlayView = (View) currentState.c;
      ViewHelper.resetState(view);
      ViewHelper.resetState(overlayView);
      view.setVisibility(View.VISIBLE);
      host.getOverlay().add(view);

      // Both holders share this countdown; each finish lowers it, and the BackgroundTask runs on
      // the second finish.
      DeferredAction callbacks = new DeferredAction(new BackgroundTask(this,
         view, overlayView, onTransitionComplete, 2));
      MultiHolder showHolder = firstTransition;
      showHolder.reverseAnimation();
      showHolder.setOnFinished(callbacks);
      showHolder.startOn(view);
      MultiHolder hideHolder = this.secondTransition;
      hideHolder.reverseAnimation();
      hideHolder.setOnFinished(callbacks);
      hideHolder.startOn(overlayView);
      dispatcher.addOnEnd(new ResultHolder(15, this));
   }

   @Override
   public final void startExit(o_2 entering, o_2 exiting, Runnable callback, TransitionCallback dispatcher) {
      View in = (View) entering.c;
      View out = (View) exiting.c;
      ViewHelper.resetState(in);
      ViewHelper.resetState(out);
      in.setVisibility(View.VISIBLE);
      // Saves the transition alpha for TransitionEndRunnable to restore; only a positive value is
      // zeroed and later put back.
      float originalAlpha = ViewCompatUtil.getTransitionAlpha(in);
      if (originalAlpha > 0.0F) {
         ViewCompatUtil.setTransitionAlpha(in, 0.0F);
      }

      // The overlay is used only when the entering state's d.a is below 1; TransitionEndRunnable
      // checks the same value before removing the view.
      if (((s_2) entering.d).a < 1) {
         host.getOverlay().add(in);
      }

      Runnable notifyTransition = new TransitionEndRunnable(this, exiting, in, originalAlpha, out, entering, callback);

      DeferredAction completion = new DeferredAction(notifyTransition);
      MultiHolder exitOut = firstTransition;
      exitOut.setOnFinished(completion);
      MultiHolder exitIn = secondTransition;
      exitIn.setOnFinished(completion);
      exitIn.startOn(in);
      exitOut.startOn(out);
      dispatcher.addOnEnd(new ListenerHolder(16, this));
   }

   @Override
   public final void cancel() {
   }
}
