/*
 * Resumes DetailRepository.load: invokeSuspend stores the result, sets the top bit of label, and
 * calls load on owner with null and itself. The repository and Version fields are public slots
 * kept with the continuation.
 */
package app.fragment.collectors;

import app.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model2.Version;

public final class LoadContinuation extends ContinuationImpl {
    public DetailRepository repository;
    public Version flow;
    public Object result;
    public int label;
    public final DetailRepository owner;

    public LoadContinuation(DetailRepository detailRepository, Continuation continuation) {
        super(continuation);
        this.owner = detailRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
