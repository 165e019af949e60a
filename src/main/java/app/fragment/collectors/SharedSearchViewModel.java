/*
 * Keeps AppPreferences and a Cancelable next to a String event flow, exposing sharedEvents as a
 * SharedFlow through FlowUtils.asSharedFlow.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import app.repository.Cancelable;
import app.logging.FlowUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import app.prefs.AppPreferences;

public final class SharedSearchViewModel extends ViewModel {
    public final MutableSharedFlow<String> sharedEvents;
    public final Cancelable dependency;
    public final SharedFlow<String> eventsLive;
    public final AppPreferences repository;

    public SharedSearchViewModel(AppPreferences appPreferences, Cancelable cancelable) {
        this.dependency = cancelable;
        this.repository = appPreferences;
        // With no replay, no extra buffer and BufferOverflow.SUSPEND, a value emitted while nobody
        // collects is not kept. When subscribers exist, emit suspends until each of them has taken
        // the value.
        this.sharedEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventsLive = FlowUtils.asSharedFlow(this.sharedEvents);
    }
}
