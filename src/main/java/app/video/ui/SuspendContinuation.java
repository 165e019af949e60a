/*
 * Holds the suspended state of a call to SelectionCollector.updateSelection so that the coroutine
 * machinery can resume that call later with a result.
 */
package app.video.ui;

import app.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   /**
    * Records which suspension point the owner's method had reached; the owner reads it on
    * re-entry.
    */
   public int label;
   public final SelectionCollector owner;
   public SelectionCollector delegate;
   public int savedValue;

   public SuspendContinuation(SelectionCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit marks the call as resumed
      this.label = label | Integer.MIN_VALUE;
      // Re-enters the owner's method with this continuation, which then continues from label and
      // result.
      return owner.updateSelection(0, this);
   }
}
