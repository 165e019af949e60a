package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import app.logging.FlowUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import app.player.flow.StateFlowFactory;
import app.prefs.AppPreferences;

public final class SharedFlowViewModel extends ViewModel {
    public final MutableSharedFlow<Object> events;
    public final SharedFlow eventsLive;
    public final AppPreferences repository;
    public final MutableStateFlow<Object> state;
    public final SharedFlow stateLive;

    /**
     * state starts at Uninitialized. stateLive exposes it through asSharedFlow, so readers see a
     * SharedFlow rather than a StateFlow.
     */
    public SharedFlowViewModel(AppPreferences appPreferences) {
        this.repository = appPreferences;
        this.events = StateFlowFactory.newSharedFlow(0, null, 7);
        this.eventsLive = FlowUtils.asSharedFlow(this.events);
        this.state = StateFlowFactory.newStateFlow(Uninitialized.instance);
        this.stateLive = FlowUtils.asSharedFlow(this.state);
    }
}
