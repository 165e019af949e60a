package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import app.repository.Cancelable;
import app.logging.FlowUtils;
import app.player.flow.MessageSharedFlow;
import app.player.flow.SharedFlow;
import app.player.flow.StateFlowFactory;
import app.prefs.AppPreferences;

public final class SharedSearchViewModel extends ViewModel {
    public final MessageSharedFlow sharedEvents;
    public final Cancelable dependency;
    public final SharedFlow eventsLive;
    public final AppPreferences repository;

    /**
     * Has no state flow, only sharedEvents, built with the same arguments as
     * SharedFlowViewModel.events. eventsLive wraps it through asSharedFlow.
     */
    public SharedSearchViewModel(AppPreferences appPreferences, Cancelable cancelable) {
        this.dependency = cancelable;
        this.repository = appPreferences;
        this.sharedEvents = StateFlowFactory.newSharedFlow(0, null, 7);
        this.eventsLive = FlowUtils.asSharedFlow(this.sharedEvents);
    }
}
