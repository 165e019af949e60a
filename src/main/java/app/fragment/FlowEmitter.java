/*
 * Collects two flows for CollectInfoFragment. Kind 0 receives paging CombinedLoadStates and drives
 * the footer tip and the multi-state page. Any other kind receives a String and passes it to
 * dispatchAction. Each emit does its work at once and returns Unit.
 */
package app.fragment;

import app.binding.CollectInfoBinding;
import app.comment.CallbackAdapter;
import com.zy.multistatepage.MultiStateContainer;

public final class FlowEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final CollectInfoFragment host;

    public FlowEmitter(CollectInfoFragment collectInfoFragment, int i) {
        this.kind = i;
        this.host = collectInfoFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CollectInfoFragment collectInfoFragment = this.host;
        switch (this.kind) {
            case 0:
                androidx.paging.CombinedLoadStates loadStates = (androidx.paging.CombinedLoadStates) obj;
                CollectInfoBinding collectInfoBinding = (CollectInfoBinding) collectInfoFragment.getBinding();
                // The tip view is VISIBLE (0) only while the source append state is Loading and
                // GONE (8) otherwise, so it shows only during next-page loads.
                int visibility = loadStates.getSource().getAppend() instanceof androidx.paging.LoadState.Loading ? 0 : 8;
                collectInfoBinding.tipView.setVisibility(visibility);
                // The refresh state picks the page. Error shows errorState and NotLoading shows
                // emptyState. Loading passes a CallbackAdapter built from 6 and EmptyConsumer to
                // the container, whatever the item count.
                androidx.paging.LoadState loadState = loadStates.getRefresh();
                boolean isError = loadState instanceof androidx.paging.LoadState.Error;
                androidx.paging.PagingDataAdapter adapter = collectInfoFragment.adapter;
                MultiStateContainer stateContainer;
                com.zy.multistatepage.MultiState pageState;
                // error and empty pages only replace an empty list
                if (isError) {
                    if (adapter.getItemCount() != 0) {
                        return unit;
                    }
                    stateContainer = ((CollectInfoBinding) collectInfoFragment.getBinding()).stateContainer;
                    pageState = collectInfoFragment.errorState;
                } else {
                    if (o5.h_2.s(loadState, androidx.paging.LoadState.Loading.INSTANCE)) {
                        CollectInfoBinding binding = (CollectInfoBinding) collectInfoFragment.getBinding();
                        EmptyConsumer emptyConsumer = EmptyConsumer.INSTANCE;
                        CallbackAdapter callbackAdapter = new CallbackAdapter(6, emptyConsumer);
                        binding.stateContainer.a(callbackAdapter);
                        return unit;
                    }
                    // In AndroidX paging a LoadState is Loading, NotLoading or Error, so this
                    // throw is reached only if the Loading branch above did not match.
                    if (!(loadState instanceof androidx.paging.LoadState.NotLoading)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    if (adapter.getItemCount() != 0) {
                        return unit;
                    }
                    stateContainer = ((CollectInfoBinding) collectInfoFragment.getBinding()).stateContainer;
                    pageState = collectInfoFragment.emptyState;
                }
                // Example: refresh NotLoading with 0 items shows emptyState, while with 5 items
                // the method returned earlier and the container keeps its current page.
                MultiStateContainer.c(stateContainer, pageState);
                return unit;
            default:
                // The emission is cast to String, so this kind must be attached to a flow of
                // strings.
                collectInfoFragment.dispatchAction((String) obj);
                return unit;
        }
    }
}
