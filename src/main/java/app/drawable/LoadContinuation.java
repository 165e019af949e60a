/*
 * Coroutine continuation for CommentStore.load. Its public fields keep the options, source, key,
 * extra value, request, position and store between suspension points. On resumption it saves the
 * result and calls load on its owner again, with null arguments and itself.
 */
package app.drawable;

import image.core.LoadOptions;
import image.core.LoadRequest;
import image.request.RequestKey;
import image.request.RequestSource;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LoadOptions options;
    public RequestSource source;
    public RequestKey key;
    public Object extra;
    public LoadRequest request;
    public int position;
    public Object result;
    public CommentStore store;
    public int label;
    public final CommentStore owner;

    public LoadContinuation(CommentStore owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int flags = this.label;
        // The sign bit marks a resumption, while the lower bits still hold the step to continue
        // from.
        this.label = flags |= Integer.MIN_VALUE;
        CommentStore target = this.owner;
        return target.load(null, null, null, null, null, this);
    }
}
