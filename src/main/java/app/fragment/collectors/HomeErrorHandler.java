package app.fragment.collectors;

import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel;

/**
 * Catch block of a home flow: hands the caught error to one of the view model's states.
 */
public final class HomeErrorHandler extends q5.i_2 implements x5.q_2 {
    public Throwable error;
    public final int kind;
    public final HomeViewModel viewModel;

    public HomeErrorHandler(HomeViewModel homeViewModel, o5.e_2 continuation, int i) {
        // Arity 3 matches invoke's three arguments: collector, error and continuation.
        super(3, continuation);
        this.kind = i;
        this.viewModel = homeViewModel;
    }

    /**
     * Runs a new handler of the same kind with the error attached and returns unit, so this
     * instance's error field is never overwritten.
     */
    public final Object handle(Throwable throwable, o5.e_2 continuation) {
        switch (this.kind) {
            case 0:
                HomeErrorHandler homeErrorHandler = new HomeErrorHandler(this.viewModel, continuation, 0);
                homeErrorHandler.error = throwable;
                k5.w_2 unit = k5.w_2.a;
                homeErrorHandler.invokeSuspend(unit);
                return unit;
            default:
                HomeErrorHandler homeErrorHandler2 = new HomeErrorHandler(this.viewModel, continuation, 1);
                homeErrorHandler2.error = throwable;
                k5.w_2 unit2 = k5.w_2.a;
                homeErrorHandler2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The flow collector argument is unused; both kinds forward only the error and
        // continuation.
        switch (this.kind) {
            case 0:
                K5.j_2 flowCollector = (K5.j_2) obj;
                return handle((Throwable) obj2, (o5.e_2) obj3);
            default:
                K5.j_2 flowCollector2 = (K5.j_2) obj;
                return handle((Throwable) obj2, (o5.e_2) obj3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kind 0 reports the error to homeState; any other kind reports it to extraState.
        switch (this.kind) {
            case 0:
                p5.a_2 coroutineSingletons = p5.a_2.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, this.viewModel.homeState);
                return k5.w_2.a;
            default:
                p5.a_2 coroutineSingletons2 = p5.a_2.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, this.viewModel.extraState);
                return k5.w_2.a;
        }
    }
}
