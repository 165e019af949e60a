/*
 * Resumes SwitchCollector.emit: invokeSuspend stores the result, sets the top bit of label, and
 * calls emit on owner with null and itself, returning what emit returns.
 */
package app.fragment.collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.talnotia.ui.SwitchCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchCollector owner;

    public EmitContinuation(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.owner = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
