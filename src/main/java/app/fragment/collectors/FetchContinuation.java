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
     * argument but this. Always returns suspension.
     */
    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        RequestRunner.fetch(null, null, null, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }
}
