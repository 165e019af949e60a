/*
 * Body of a three-argument lambda for a flow's catch step, taking a collector, a Throwable and a
 * continuation. invoke passes the Throwable and continuation to handle. handle builds a fresh
 * instance with the same view model and kind, stores the error, runs its body at once and returns
 * Unit. The body hands the error, together with one of the view model's states, to A0.w_2.y.
 */
package app.fragment.collectors;

import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel;

/**
 * Catch block of a home flow: hands the caught error to one of the view model's states.
 */
public final class HomeErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;
    /**
     * 0 selects homeState; every other value selects extraState.
     */
    public final int kind;
    public final HomeViewModel viewModel;

    public HomeErrorHandler(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.viewModel = homeViewModel;
    }

    /**
     * Completes without suspending: the body runs directly on the fresh instance, and Unit is
     * returned. handle never sets this instance's own error field.
     */
    public final Object handle(Throwable throwable, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                HomeErrorHandler homeErrorHandler = new HomeErrorHandler(this.viewModel, continuation, 0);
                homeErrorHandler.error = throwable;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                homeErrorHandler.invokeSuspend(unit);
                return unit;
            default:
                HomeErrorHandler homeErrorHandler2 = new HomeErrorHandler(this.viewModel, continuation, 1);
                homeErrorHandler2.error = throwable;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                homeErrorHandler2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) obj;
                // Only the Throwable and the continuation reach handle.
                return handle((Throwable) obj2, (kotlin.coroutines.Continuation) obj3);
            default:
                kotlinx.coroutines.flow.FlowCollector flowCollector2 = (kotlinx.coroutines.flow.FlowCollector) obj;
                return handle((Throwable) obj2, (kotlin.coroutines.Continuation) obj3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                // The view model's state field is read when the body runs, not when the handler is
                // built.
                A0.w_2.y(this.error, this.viewModel.homeState);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, this.viewModel.extraState);
                return kotlin.Unit.INSTANCE;
        }
    }
}
