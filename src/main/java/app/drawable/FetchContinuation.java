/*
 * Coroutine continuation for ResolveInfoWrapper.fetch. Its public fields keep the wrapper, sdk and
 * step label across a suspension. When resumed, it stores the result and calls fetch again,
 * passing null and itself.
 */
package app.drawable;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResolveInfoWrapper wrapper;
    public Sdk sdk;
    public Object result;
    public int label;
    public final ResolveInfoWrapper owner;

    public FetchContinuation(ResolveInfoWrapper owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int flags = this.label;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the low step bits, so the
        // re-entered method can tell a resumption from a fresh call.
        this.label = flags |= Integer.MIN_VALUE;
        ResolveInfoWrapper target = this.owner;
        return target.fetch(null, this);
    }
}
