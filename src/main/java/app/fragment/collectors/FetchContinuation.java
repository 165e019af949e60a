package app.fragment.collectors;

import app.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.download2.RequestRunner;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    /**
     * Stores the resume value, sets the top bit of label and re-enters fetch with null for every
     * argument but this. Returns whatever fetch returns.
     */
    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RequestRunner.fetch(null, null, null, null, null, this);
    }

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }
}
