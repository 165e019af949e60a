/*
 * Collects a flow of UiState and calls one callback per value: onUninitialized for Uninitialized,
 * onLoading for LoadingResult, onSuccess with Success.value, and onError with FailResult.error.
 * Any other UiState subtype throws NoWhenBranchMatchedException.
 */
package app.fragment.collectors;

import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateDispatcher implements FlowCollector {
    public final Function0 onUninitialized;
    public final Function0 onLoading;
    public final Function1 onSuccess;
    public final Function1 onError;

    /**
     * Parameter order differs from field order: the success and error actions come first, then the
     * uninitialized and loading actions.
     */
    public StateDispatcher(Function1 action, Function1 action2, Function0 unitAction, Function0 unitAction2) {
        this.onUninitialized = unitAction;
        this.onLoading = unitAction2;
        this.onSuccess = action;
        this.onError = action2;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // A non-UiState value fails this cast. A null passes it, matches no instanceof check and
        // reaches the NoWhenBranchMatchedException.
        UiState uiState = (UiState) obj;
        if (uiState instanceof Uninitialized) {
            this.onUninitialized.invoke();
        } else if (!(uiState instanceof LoadingResult)) {
            Function1 itemAction;
            Object obj2;
            if (uiState instanceof Success) {
                itemAction = this.onSuccess;
                obj2 = ((Success) uiState).value;
            } else if (uiState instanceof FailResult) {
                itemAction = this.onError;
                obj2 = ((FailResult) uiState).error;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            itemAction.invoke(obj2);
        } else {
            this.onLoading.invoke();
        }
        // Returns Unit; any value the callbacks return is dropped.
        return Unit.INSTANCE;
    }
}
