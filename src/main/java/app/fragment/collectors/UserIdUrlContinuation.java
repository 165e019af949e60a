package app.fragment.collectors;

/**
 * Suspension frame of {@link UserIdUrlBuilder#collectUserId}; the sign bit of {@code label} marks a resumed call.
 */
public final class UserIdUrlContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * The value the suspended call resumed with, read by collectUserId.
     */
    public Object result;
    public final UserIdUrlBuilder target;
    public int label;
    public UserIdUrlBuilder owner;

    public UserIdUrlContinuation(UserIdUrlBuilder userIdUrlBuilder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.target = userIdUrlBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets collectUserId tell a resume of this frame from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.target.collectUserId(null, this);
    }
}
