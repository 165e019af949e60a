/*
 * Continuation kept while ErrorHandler.handle is suspended, with slots for a saved handler and
 * value plus the resumed result and label.
 */
package app.comment2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public ErrorHandler savedHandler;
    public Object savedValue;
    public Object result;
    public int label;
    public final ErrorHandler handler;

    public RetryContinuation(ErrorHandler errorHandler, Continuation continuation) {
        super(continuation);
        this.handler = errorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets handle tell this resumption from a first call and
        // reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(null, this);
    }
}
