/*
 * Resumes HomeRepository.load: invokeSuspend stores the result, sets the top bit of label, and
 * calls load on owner again with null and itself, returning whatever load returns.
 */
package app.fragment.collectors;

import app.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public HomeRepository repository;
    public Object first;
    public Object result;
    public int label;
    public final HomeRepository owner;

    public ContinuationState(HomeRepository homeRepository, Continuation continuation) {
        super(continuation);
        this.owner = homeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
