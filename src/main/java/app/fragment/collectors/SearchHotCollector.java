/*
 * Feeds lists into SearchHotViewModel. Kinds 0, 1 and 2 wrap the list in Success for
 * firstListState, secondListState and thirdListState. Any other kind, negatives included, sets
 * hasItems to null for an empty list and to Unit otherwise. emit casts each value to List and
 * calls publish, which returns Unit without suspending.
 */
package app.fragment.collectors;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel;

public final class SearchHotCollector implements FlowCollector {
    public final int kind;
    public final SearchHotViewModel viewModel;

    public SearchHotCollector(SearchHotViewModel searchHotViewModel, int i) {
        this.kind = i;
        this.viewModel = searchHotViewModel;
    }

    public final Object publish(List list, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SearchHotViewModel searchHotViewModel = this.viewModel;
        switch (i) {
            case 0:
                searchHotViewModel.firstListState.setValue(new Success(list));
                break;
            case 1:
                searchHotViewModel.secondListState.setValue(new Success(list));
                break;
            case 2:
                searchHotViewModel.thirdListState.setValue(new Success(list));
                break;
            default:
                // The empty check sits in the default branch here, while HomeCollector runs it for
                // kind 0. With this class, kind 0 publishes the list instead.
                if (list.isEmpty()) {
                    searchHotViewModel.hasItems.setValue(null);
                    break;
                } else {
                    searchHotViewModel.hasItems.setValue(unit);
                    break;
                }
        }
        return unit;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A value that is not a List throws ClassCastException before publish runs.
                publish((List) obj, continuation);
                return unit;
            case 1:
                publish((List) obj, continuation);
                return unit;
            case 2:
                publish((List) obj, continuation);
                return unit;
            default:
                publish((List) obj, continuation);
                return unit;
        }
    }
}
