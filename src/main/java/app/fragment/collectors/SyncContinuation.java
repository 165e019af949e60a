/*
 * Resumes SyncRepository.sync: invokeSuspend stores the result, sets the top bit of label, and
 * calls sync on owner with null and itself, returning what sync returns.
 */
package app.fragment.collectors;

import app.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public SyncRepository repository;
    public Object result;
    public int label;
    public final SyncRepository owner;

    public SyncContinuation(SyncRepository syncRepository, Continuation continuation) {
        super(continuation);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(null, this);
    }
}
