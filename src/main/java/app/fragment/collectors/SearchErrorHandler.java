/*
 * Handles errors from SearchHotViewModel's flows, with kind choosing which list state gets the
 * error: 0 gives firstListState, 1 gives secondListState, and any other value gives
 * otherListState. invoke takes three arguments, ignores the first, and passes the Throwable and
 * continuation to handleError. handleError builds a fresh handler of the same kind, stores the
 * error in it and runs invokeSuspend at once. invokeSuspend hands the error and the chosen state
 * to A0.w_2.y. Nothing on this path suspends, and each step returns Unit.
 */
package app.fragment.collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel;

public final class SearchErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * handleError fills this on the copy it runs; the instance that receives invoke keeps its own
     * value.
     */
    public Throwable error;
    public final int kind;
    public final SearchHotViewModel viewModel;

    public SearchErrorHandler(SearchHotViewModel searchHotViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.viewModel = searchHotViewModel;
    }

    public final Object handleError(Throwable th, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SearchHotViewModel searchHotViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A new instance per error keeps errors from separate calls apart and leaves the
                // receiving handler unchanged.
                SearchErrorHandler searchErrorHandler = new SearchErrorHandler(searchHotViewModel, continuation, 0);
                searchErrorHandler.error = th;
                searchErrorHandler.invokeSuspend(unit);
                break;
            case 1:
                SearchErrorHandler searchErrorHandler2 = new SearchErrorHandler(searchHotViewModel, continuation, 1);
                searchErrorHandler2.error = th;
                searchErrorHandler2.invokeSuspend(unit);
                break;
            default:
                // Any kind other than 0 or 1 becomes 2 here. invokeSuspend treats 2 like every
                // value past 1, so the target is still otherListState.
                SearchErrorHandler searchErrorHandler3 = new SearchErrorHandler(searchHotViewModel, continuation, 2);
                searchErrorHandler3.error = th;
                searchErrorHandler3.invokeSuspend(unit);
                break;
        }
        return unit;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // obj is unused. obj2 must be a Throwable and obj3 a Continuation, or the cast
                // throws ClassCastException.
                return handleError((Throwable) obj2, (Continuation) obj3);
            case 1:
                return handleError((Throwable) obj2, (Continuation) obj3);
            default:
                return handleError((Throwable) obj2, (Continuation) obj3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SearchHotViewModel searchHotViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes through D5.y_2.Y0 before any state is touched.
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, searchHotViewModel.firstListState);
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, searchHotViewModel.secondListState);
                break;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D5.y_2.Y0(obj);
                A0.w_2.y(this.error, searchHotViewModel.otherListState);
                break;
        }
        return unit;
    }
}
