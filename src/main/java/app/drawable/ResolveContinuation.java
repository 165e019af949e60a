/*
 * Coroutine continuation for CommentStore.resolve. It keeps the wrapper and store across a
 * suspension. When resumed, it stores the result and calls resolve on its owner with null and
 * itself.
 */
package app.drawable;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResolveInfoWrapper wrapper;
    public Object result;
    public CommentStore store;
    public int label;
    public final CommentStore owner;

    public ResolveContinuation(CommentStore owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int flags = this.label;
        // OR with Integer.MIN_VALUE flags the resumption and leaves the step bits intact.
        this.label = flags |= Integer.MIN_VALUE;
        CommentStore target = this.owner;
        return target.resolve(null, this);
    }
}
