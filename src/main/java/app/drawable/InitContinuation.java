/*
 * Coroutine continuation for CommentStore.initialize. Its public fields keep the options,
 * listener, source, key, extra value, request, position and store across a suspension.
 * invokeSuspend records the resumed result, then re-enters initialize with null for every data
 * argument and itself as the continuation.
 */
package app.drawable;

import image.core.LoadOptions;
import image.core.LoadRequest;
import image.pipeline.StageListener;
import image.request.RequestKey;
import image.request.RequestSource;

public final class InitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LoadOptions options;
    public StageListener listener;
    public RequestSource source;
    public RequestKey key;
    public Object extra;
    public LoadRequest request;
    public int position;
    public Object result;
    public CommentStore store;
    public int label;
    public final CommentStore owner;

    public InitContinuation(CommentStore owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int flags = this.label;
        // Setting the sign bit keeps the saved step number in the low bits and marks this call as
        // a resumption.
        this.label = flags |= Integer.MIN_VALUE;
        CommentStore target = this.owner;
        // initialize is static here, so the owning store is passed explicitly as its first
        // argument.
        return CommentStore.initialize(target, null, null, null, null, null, null, this);
    }
}
