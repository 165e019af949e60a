/*
 * Body of a three-argument lambda for a flow's catch step, with three kinds. invoke forwards the
 * Throwable and continuation to handle. handle builds a fresh instance for the same view model and
 * kind, stores the error, runs invokeSuspend directly and returns Unit. The body hands the error,
 * together with userState, messageState or historyState, to A0.w_2.y.
 */
package app.fragment.collectors;

import top.calmetra.talnotia.fragment.viewmodel.MeViewModel;

/**
 * Catch block of a flow of the "me" page: hands the caught error to one of the view model's states.
 */
public final class MeErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;
    /**
     * 0 picks userState, 1 picks messageState, and any other value picks historyState.
     */
    public final int kind;
    public final MeViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        // The kind decides which of this view model's three states receives the error.
        MeViewModel meViewModel = this.viewModel;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, meViewModel.userState);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, meViewModel.messageState);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, meViewModel.historyState);
                return kotlin.Unit.INSTANCE;
        }
    }

    public MeErrorHandler(MeViewModel meViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.viewModel = meViewModel;
    }

    /**
     * Never suspends. The new instance carries the kind forward, so its body routes the error the
     * same way: kind 5 is rebuilt as kind 2, which still reaches historyState.
     */
    public final Object handle(Throwable throwable, kotlin.coroutines.Continuation continuation) {
        int i = this.kind;
        MeViewModel meViewModel = this.viewModel;
        switch (i) {
            case 0:
                MeErrorHandler meErrorHandler = new MeErrorHandler(meViewModel, continuation, 0);
                meErrorHandler.error = throwable;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                meErrorHandler.invokeSuspend(unit);
                return unit;
            case 1:
                MeErrorHandler meErrorHandler2 = new MeErrorHandler(meViewModel, continuation, 1);
                meErrorHandler2.error = throwable;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                meErrorHandler2.invokeSuspend(unit2);
                return unit2;
            default:
                MeErrorHandler meErrorHandler3 = new MeErrorHandler(meViewModel, continuation, 2);
                meErrorHandler3.error = throwable;
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                meErrorHandler3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch casts the first argument to FlowCollector, but only the Throwable and the
        // continuation are passed on.
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) obj;
                return handle((Throwable) obj2, (kotlin.coroutines.Continuation) obj3);
            case 1:
                kotlinx.coroutines.flow.FlowCollector flowCollector2 = (kotlinx.coroutines.flow.FlowCollector) obj;
                return handle((Throwable) obj2, (kotlin.coroutines.Continuation) obj3);
            default:
                kotlinx.coroutines.flow.FlowCollector flowCollector3 = (kotlinx.coroutines.flow.FlowCollector) obj;
                return handle((Throwable) obj2, (kotlin.coroutines.Continuation) obj3);
        }
    }
}
