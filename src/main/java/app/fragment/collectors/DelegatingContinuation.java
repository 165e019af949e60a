/*
 * Frame object for a suspending updateUserInfo call. Fields state and owner hold values across
 * suspension, and invokeSuspend resumes the call.
 */
package app.fragment.collectors;

import app.model2.UserInfoData;

/**
 * Suspension frame of {@link UserInfoCollector#updateUserInfo}; the sign bit of {@code label} marks a resumed call.
 */
public final class DelegatingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final UserInfoCollector target;
    public int label;
    public UserInfoData state;
    public UserInfoCollector owner;

    public DelegatingContinuation(UserInfoCollector userInfoCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.target = userInfoCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // result is set before re-entry, so updateUserInfo reads the resumed value from this
        // frame.
        return this.target.updateUserInfo(null, this);
    }
}
