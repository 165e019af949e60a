/*
 * Resumes UpdateRepository.update: invokeSuspend stores the result, sets the top bit of label, and
 * calls update on owner with false and itself, returning what update returns.
 */
package app.fragment.collectors;

import app.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public UpdateRepository repository;
    public Object result;
    public int label;
    public final UpdateRepository owner;

    public UpdateContinuation(UpdateRepository updateRepository, Continuation continuation) {
        super(continuation);
        this.owner = updateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(false, this);
    }
}
