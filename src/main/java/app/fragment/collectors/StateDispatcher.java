package app.fragment.collectors;

import app.coroutines.Continuation;
import app.errors.UnmatchedBranchException;
import app.functions.ItemAction;
import app.functions.UnitAction;
import app.lang.Unit;
import app.player.flow.FlowCollector;

public final class StateDispatcher implements FlowCollector {
    public final UnitAction onUninitialized;
    public final UnitAction onLoading;
    public final ItemAction onSuccess;
    public final ItemAction onError;

    /**
     * Argument order differs from field order: action becomes onSuccess, action2 onError,
     * unitAction onUninitialized and unitAction2 onLoading.
     */
    public StateDispatcher(ItemAction action, ItemAction action2, UnitAction unitAction, UnitAction unitAction2) {
        this.onUninitialized = unitAction;
        this.onLoading = unitAction2;
        this.onSuccess = action;
        this.onError = action2;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // A value that is not a UiState throws ClassCastException here.
        UiState uiState = (UiState) obj;
        if (uiState instanceof Uninitialized) {
            this.onUninitialized.invoke();
        } else if (!(uiState instanceof LoadingResult)) {
            ItemAction itemAction;
            Object obj2;
            if (uiState instanceof Success) {
                itemAction = this.onSuccess;
                obj2 = ((Success) uiState).value;
            } else if (uiState instanceof FailResult) {
                itemAction = this.onError;
                obj2 = ((FailResult) uiState).error;
            } else {
                // A null state, or any UiState other than the four handled types, ends up here.
                throw new UnmatchedBranchException();
            }
            itemAction.invoke(obj2);
        } else {
            this.onLoading.invoke();
        }
        return Unit.INSTANCE;
    }
}
