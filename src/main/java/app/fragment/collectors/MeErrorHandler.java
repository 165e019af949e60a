package app.fragment.collectors;

import top.calmetra.talnotia.fragment.viewmodel.MeViewModel;

/**
 * Catch block of a flow of the "me" page: hands the caught error to one of the view model's states.
 */
public final class MeErrorHandler extends q5.i_2 implements x5.q_2 {
    /**
     * Set only on the copies made by handle, just before invokeSuspend reads it.
     */
    public Throwable error;
    public final int kind;
    public final MeViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kind 0 reports to userState, kind 1 to messageState, and any other kind to historyState.
        int i = this.kind;
        MeViewModel meViewModel = this.viewModel;
        switch (i) {
            case 0:
                p5.a_2 coroutineSingletons = p5.a_2.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, meViewModel.userState);
                return k5.w_2.a;
            case 1:
                p5.a_2 coroutineSingletons2 = p5.a_2.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, meViewModel.messageState);
                return k5.w_2.a;
            default:
                p5.a_2 coroutineSingletons3 = p5.a_2.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, meViewModel.historyState);
                return k5.w_2.a;
        }
    }

    public MeErrorHandler(MeViewModel meViewModel, o5.e_2 continuation, int i) {
        // Arity 3 matches invoke's collector, error and continuation.
        super(3, continuation);
        this.kind = i;
        this.viewModel = meViewModel;
    }

    /**
     * Each call runs a new handler carrying the error and returns unit, leaving this instance's
     * error untouched.
     */
    public final Object handle(Throwable throwable, o5.e_2 continuation) {
        int i = this.kind;
        MeViewModel meViewModel = this.viewModel;
        switch (i) {
            case 0:
                MeErrorHandler meErrorHandler = new MeErrorHandler(meViewModel, continuation, 0);
                meErrorHandler.error = throwable;
                k5.w_2 unit = k5.w_2.a;
                meErrorHandler.invokeSuspend(unit);
                return unit;
            case 1:
                MeErrorHandler meErrorHandler2 = new MeErrorHandler(meViewModel, continuation, 1);
                meErrorHandler2.error = throwable;
                k5.w_2 unit2 = k5.w_2.a;
                meErrorHandler2.invokeSuspend(unit2);
                return unit2;
            default:
                // Kinds above 1 become 2; both land on historyState.
                MeErrorHandler meErrorHandler3 = new MeErrorHandler(meViewModel, continuation, 2);
                meErrorHandler3.error = throwable;
                k5.w_2 unit3 = k5.w_2.a;
                meErrorHandler3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The flow collector is ignored, and every kind forwards the error and continuation the
        // same way.
        switch (this.kind) {
            case 0:
                K5.j_2 flowCollector = (K5.j_2) obj;
                return handle((Throwable) obj2, (o5.e_2) obj3);
            case 1:
                K5.j_2 flowCollector2 = (K5.j_2) obj;
                return handle((Throwable) obj2, (o5.e_2) obj3);
            default:
                K5.j_2 flowCollector3 = (K5.j_2) obj;
                return handle((Throwable) obj2, (o5.e_2) obj3);
        }
    }
}
