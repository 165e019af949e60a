/*
 * Holds a CommonStore beside two flows. events is a shared flow from
 * StateFlowFactory.newSharedFlow, and state is a state flow created with the shared Uninitialized
 * instance. Each is also exposed as a SharedFlow through FlowUtils.asSharedFlow, as eventsLive and
 * stateLive.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import app.logging.FlowUtils;
import app.player.flow.StateFlowFactory;
import app.repository.CommonStore;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;

public final class SharedFlowViewModel extends ViewModel {
    public final MutableSharedFlow events;
    public final SharedFlow eventsLive;
    public final CommonStore repository;
    public final MutableStateFlow state;
    public final SharedFlow stateLive;

    public SharedFlowViewModel(CommonStore appPreferences) {
        this.repository = appPreferences;
        this.events = StateFlowFactory.newSharedFlow(0, null, 7);
        this.eventsLive = FlowUtils.asSharedFlow(this.events);
        this.state = StateFlowFactory.newStateFlow(Uninitialized.instance);
        this.stateLive = FlowUtils.asSharedFlow(this.state);
    }
}
