/*
 * Holds the paused state of an ItemsMappingCollector emit call. When the coroutine resumes,
 * invokeSuspend stores the resumed value and calls emit again with this same object.
 */
package app.download.scene;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemsMappingCollector collector;

    public CollectContinuation(ItemsMappingCollector itemsMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = itemsMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entry, so emit receives this object with a
        // negative label and the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
