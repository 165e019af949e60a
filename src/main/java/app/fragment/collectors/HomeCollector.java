/*
 * Feeds lists from a flow into HomeViewModel, with kind choosing the target. Kind 0 sets hasItems
 * to null for an empty list and to Unit otherwise. Kind 1 wraps the list in Success for
 * firstListState, and any other kind does the same for secondListState. emit casts each value to
 * List and hands it to publish, which does its work at once and returns Unit without suspending.
 */
package app.fragment.collectors;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel;

public final class HomeCollector implements FlowCollector {
    public final int kind;
    public final HomeViewModel viewModel;

    public HomeCollector(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
    }

    public final Object publish(List list, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i) {
            case 0:
                // hasItems thus works as a flag: null for an empty list, Unit for a list with at
                // least one element.
                if (list.isEmpty()) {
                    homeViewModel.hasItems.setValue(null);
                    break;
                } else {
                    homeViewModel.hasItems.setValue(unit);
                    break;
                }
            case 1:
                homeViewModel.firstListState.setValue(new Success(list));
                break;
            default:
                homeViewModel.secondListState.setValue(new Success(list));
                break;
        }
        return unit;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A value that is not a List fails this cast with ClassCastException before
                // publish runs.
                publish((List) obj, continuation);
                return unit;
            case 1:
                publish((List) obj, continuation);
                return unit;
            default:
                publish((List) obj, continuation);
                return unit;
        }
    }
}
