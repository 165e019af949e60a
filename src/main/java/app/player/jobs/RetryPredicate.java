/*
 * Four-argument suspend lambda that decides from a count whether a flow should try again. invoke
 * takes a collector, a Throwable, a Number count and a continuation, builds a fresh instance
 * holding the count, and runs invokeSuspend on it at once; the answer is a Boolean.
 */
package app.player.jobs;

import app.reflect.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.FlowCollector;

public final class RetryPredicate extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int retryCount;
    /**
     * Despite its name, this holds the count passed as invoke's third argument.
     */
    public long elapsedMs;

    public RetryPredicate(int retryCount, Continuation continuation) {
        super(4, continuation);
        this.retryCount = retryCount;
    }

    @Override
    public Object invokeSuspend(Object it) {
        var suspendedResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailure(it);
        // True while the count is at most 2: counts 0, 1 and 2 give true, 3 gives false.
        return elapsedMs <= 2L;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        var collector = (FlowCollector) p1;
        var throwable = (Throwable) p2;
        // Any Number is accepted and widened to long; the collector and Throwable are cast but not
        // used.
        var count = ((Number) p3).longValue();
        var continuation = (Continuation) p4;
        Object result;
        // Both branches build an instance, copy the count and evaluate it the same way; only the
        // retryCount given to the new instance differs, 0 for case 0 and 1 for any other value.
        switch (retryCount) {
            case 0: {
                var continuation1 = continuation;
                var lambda = new RetryPredicate(0, continuation1);
                lambda.elapsedMs = count;
                var unit = Unit.INSTANCE;
                result = lambda.invokeSuspend(unit);
                break;
            }
            default: {
                var continuation2 = continuation;
                var lambda = new RetryPredicate(1, continuation2);
                lambda.elapsedMs = count;
                var unit = Unit.INSTANCE;
                result = lambda.invokeSuspend(unit);
                break;
            }
        }
        return result;
    }
}
