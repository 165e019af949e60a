/*
 * A two-argument suspend predicate that returns true for a VideoItemData whose vodId differs from
 * index. For example, with index 5 an item with vodId 7 yields true, while an item with vodId 5
 * yields false.
 */
package app.fragment.collectors;

import app.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.functions.ItemPairAction;
import app.lang.Unit;
import app.model2.VideoItemData;
import app.reflect.AppUtils;

public final class FilterLambda extends RestrictedSuspendLambda implements ItemPairAction {
    public Object item;
    public final int index;

    public FilterLambda(int i, Continuation continuation) {
        super(2, continuation);
        this.index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh lambda with the same index and binds the item to it, leaving this
        // instance unchanged.
        FilterLambda filterLambda = new FilterLambda(this.index, continuation);
        filterLambda.item = obj;
        return filterLambda;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance, so items from separate calls do not overwrite each
        // other. The item must be a VideoItemData or the cast throws ClassCastException.
        return ((FilterLambda) create((VideoItemData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value passes through AppUtils.throwIfFailure before the item is checked.
        AppUtils.throwIfFailure(obj);
        return Boolean.valueOf(((VideoItemData) this.item).vodId != this.index);
    }
}
