/*
 * Shared transition that completes at once without animating. With mode 0 both enter and exit just
 * run the completion callback; with any other mode, including the default 1 from the no-argument
 * constructor, enter first resets both views, makes the entering view visible and adds it to the
 * host overlay before completing.
 */
package app.transition;

import app.callbacks.TransitionCallback;
import app.scene.SharedTransition;
import app.views.ViewHelper;

import android.view.View;

import com.bytedance.pangle.o_2;

public final class NoTransition extends SharedTransition {
   public int mode;

   public NoTransition() {
      this(1);
   }

   public NoTransition(int transitionType) {
      this.mode = transitionType;
   }

   @Override
   public final void startEnter(o_2 enterValues, o_2 exitValues, Runnable onComplete, TransitionCallback callbacks) {
      switch(this.mode) {
      case 0:
         onComplete.run();
         break;
      default:
         View trans = (View) enterValues.c;
         View overlayView = (View) exitValues.c;
         ViewHelper.resetState(trans);
         ViewHelper.resetState(overlayView);
         trans.setVisibility(View.VISIBLE);
         host.getOverlay().add(trans);
         onComplete.run();
      }
   }

   @Override
   public final void startExit(o_2 enterValues, o_2 exitValues, Runnable onComplete, TransitionCallback callbacks) {
      switch(this.mode) {
      case 0:
         onComplete.run();
         break;
      default:
         // Exit does the same thing for every mode.
         onComplete.run();
      }
   }

   @Override
   public final void cancel() {
   }
}
