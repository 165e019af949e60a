/*
 * Stores the suspended frame for a second SwitchCollector emit path. Resuming it saves the
 * incoming value in result, sets the top bit of label and hands this object back to emit so that
 * emit can continue.
 */
package app.download.scene;

import app.talnotia.ui.SwitchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchCollector emitter;

    public SecondEmitContinuation(SwitchCollector localCacheScene$searchLocal$1$emit$12, Continuation continuation) {
        super(continuation);
        this.emitter = localCacheScene$searchLocal$1$emit$12;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
