/*
 * Keeps the paused state of a SwitchCollector emit call. On resumption, invokeSuspend records the
 * resumed value in result, flags label and calls emit again with this same object, so emit can
 * continue from where it stopped.
 */
package app.download.scene;

import app.talnotia.ui.SwitchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchCollector emitter;

    public FirstEmitContinuation(SwitchCollector localCacheScene$searchLocal$1$emit$1, Continuation continuation) {
        super(continuation);
        this.emitter = localCacheScene$searchLocal$1$emit$1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
