/*
 * Pushes flow values into MeViewModel. Kind 0 takes a List and sets hasItems to null when the list
 * is empty and to Unit otherwise. Any other kind takes a HistoryData and publishes its data field
 * as Success on historyState.
 */
package app.fragment.collectors;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.model2.HistoryData;
import kotlinx.coroutines.flow.FlowCollector;
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel;

public final class MeFlowCollector implements FlowCollector {
    public final int kind;
    public final MeViewModel viewModel;

    public MeFlowCollector(MeViewModel meViewModel, int i) {
        this.kind = i;
        this.viewModel = meViewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        MeViewModel meViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A value of a different type than the kind expects fails the cast with
                // ClassCastException.
                if (((List) obj).isEmpty()) {
                    meViewModel.hasItems.setValue(null);
                    break;
                } else {
                    meViewModel.hasItems.setValue(unit);
                    break;
                }
            default:
                meViewModel.historyState.setValue(new Success(((HistoryData) obj).data));
                break;
        }
        // Returns Unit without suspending.
        return unit;
    }
}
