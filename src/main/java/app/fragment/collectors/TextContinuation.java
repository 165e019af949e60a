/*
 * Resumes SearchRepository.search: invokeSuspend stores the result, sets the top bit of label, and
 * calls search on owner with null and itself. The repository and name fields are public slots kept
 * with the continuation.
 */
package app.fragment.collectors;

import app.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextContinuation extends ContinuationImpl {
    public SearchRepository repository;
    public String name;
    public Object result;
    public int label;
    public final SearchRepository owner;

    public TextContinuation(SearchRepository searchRepository, Continuation continuation) {
        super(continuation);
        this.owner = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.search(null, this);
    }
}
