/*
 * Suspend block that applies a callback to one DownloadState. invoke receives a scope and a
 * continuation, create builds a fresh copy bound to that continuation, and invokeSuspend calls
 * action with state. The body never suspends, so each run finishes in a single step and yields
 * Unit.
 */
package app.download.scene;

import app.reflect.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateUpdateLambda extends SuspendLambda implements Function2 {
    public final Function1 action;
    public final DownloadState state;

    public StateUpdateLambda(Function1 itemAction, DownloadState downloadState, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.action = itemAction;
        this.state = downloadState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same action and state, so each run applies the callback to the same
        // DownloadState.
        return new StateUpdateLambda(this.action, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateUpdateLambda uIDownloadItem$StateUpdateLambda = (StateUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is not used, since it always returns Unit.
        uIDownloadItem$StateUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // AppUtils.throwIfFailure is applied to the incoming result before the callback runs.
        AppUtils.throwIfFailure(obj);
        this.action.invoke(this.state);
        return Unit.INSTANCE;
    }
}
