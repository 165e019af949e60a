/*
 * Handles a Throwable caught from a flow by passing it to ErrorsKt.reportError together with one
 * of two VideoInfoViewModel state holders chosen by mode: 0 targets relatedState, any other value
 * infoState. Its Function3 shape (collector, throwable, continuation) fits a flow error handler;
 * invoke ignores the collector and forwards the throwable to handleError, which copies mode and
 * viewModel into a fresh instance, stores the error on it and runs invokeSuspend directly.
 */
package app.comment2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import top.calmetra.talnotia.player.scene.viewmodel.VideoInfoViewModel;
import util.ErrorsKt;

public final class ErrorHandlerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set on the fresh instance built by handleError before invokeSuspend reads it.
     */
    public Throwable error;
    public final int mode;
    public final VideoInfoViewModel viewModel;

    public ErrorHandlerLambda(int i, Continuation continuation, VideoInfoViewModel videoInfoViewModel) {
        super(3, continuation);
        this.mode = i;
        this.viewModel = videoInfoViewModel;
    }

    /**
     * Returns Unit in both branches and drops invokeSuspend's result, so the caller never receives
     * COROUTINE_SUSPENDED from here.
     */
    public final Object handleError(Throwable th, Continuation continuation) {
        switch (this.mode) {
            case 0:
                ErrorHandlerLambda errorHandlerLambda = new ErrorHandlerLambda(0, continuation, this.viewModel);
                errorHandlerLambda.error = th;
                Unit unit = Unit.INSTANCE;
                errorHandlerLambda.invokeSuspend(unit);
                return unit;
            default:
                ErrorHandlerLambda errorHandlerLambda2 = new ErrorHandlerLambda(1, continuation, this.viewModel);
                errorHandlerLambda2.error = th;
                Unit unit2 = Unit.INSTANCE;
                errorHandlerLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                return handleError(th, continuation);
            default:
                FlowCollector flowCollector2 = (FlowCollector) obj;
                Throwable th2 = (Throwable) obj2;
                return handleError(th2, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        VideoInfoViewModel videoInfoViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows only when the value carries a failure; the Unit passed
                // by handleError goes straight through.
                ResultKt.throwOnFailure(obj);
                ErrorsKt.reportError(this.error, videoInfoViewModel.relatedState);
                unit = Unit.INSTANCE;
                break;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ErrorsKt.reportError(this.error, videoInfoViewModel.infoState);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
