/*
 * Holds a ContentRepository and two state flows, loadState and retryState, each created with the
 * shared Uninitialized instance. They are exposed as StateFlow through FlowUtils.asStateFlow, as
 * loadLive and retryLive, so holders of those fields get no mutable type.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import app.repository.ContentRepository;
import app.logging.FlowUtils;
import app.player.flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowViewModel extends ViewModel {
    public final MutableStateFlow loadState;
    public final StateFlow loadLive;
    public final ContentRepository model;
    public final MutableStateFlow retryState;
    public final StateFlow retryLive;

    public StateFlowViewModel(ContentRepository contentRepository) {
        this.model = contentRepository;
        Uninitialized uninitialized = Uninitialized.instance;
        this.loadState = StateFlowFactory.newStateFlow(uninitialized);
        this.loadLive = FlowUtils.asStateFlow(this.loadState);
        this.retryState = StateFlowFactory.newStateFlow(uninitialized);
        this.retryLive = FlowUtils.asStateFlow(this.retryState);
    }
}
