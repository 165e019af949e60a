/*
 * Stores the resume value and state for a suspended SwitchCollector.emit call; on resume it
 * records the result, sets the sign bit of state while keeping its lower bits, and calls emit
 * again with null and itself.
 */
package app.player.jobs;

import app.talnotia.ui.SwitchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final SwitchCollector collector;
    public Object result;
    public int state;

    public FlowCollectContinuation(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        collector = switchCollector;
    }

    @Override
    public Object invokeSuspend(Object it) {
        result = it;
        state |= Integer.MIN_VALUE;
        Object value = collector.emit(null, this);
        return value;
    }
}
