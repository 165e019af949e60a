package app.player.jobs;

import androidx.lifecycle.ViewModel;
import app.fragment.collectors.Uninitialized;
import app.logging.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.player.flow.StateFlowFactory;

/**
 * Five flows, all starting at the shared Uninitialized value. There are no setters, so writers go
 * through the mutable fields, and the read-only views track the same state.
 */
public final class ControlsViewModel extends ViewModel {

    public final MutableStateFlow primaryState;
    public final StateFlow primary;
    public final MutableStateFlow secondaryState;
    public final StateFlow secondary;
    public final MutableStateFlow tertiaryState;
    public final StateFlow tertiary;
    public final MutableStateFlow quaternaryState;
    public final StateFlow quaternary;
    public final MutableStateFlow quinaryState;
    public final StateFlow quinary;

    public ControlsViewModel() {
        final var initial = Uninitialized.instance;
        final var primaryState = StateFlowFactory.create(initial);
        this.primaryState = primaryState;
        this.primary = FlowUtils.asStateFlow(primaryState);
        final var secondaryState = StateFlowFactory.create(initial);
        this.secondaryState = secondaryState;
        this.secondary = FlowUtils.asStateFlow(secondaryState);
        final var tertiaryState = StateFlowFactory.create(initial);
        this.tertiaryState = tertiaryState;
        this.tertiary = FlowUtils.asStateFlow(tertiaryState);
        final var quaternaryState = StateFlowFactory.create(initial);
        this.quaternaryState = quaternaryState;
        this.quaternary = FlowUtils.asStateFlow(quaternaryState);
        final var quinaryState = StateFlowFactory.create(initial);
        this.quinaryState = quinaryState;
        this.quinary = FlowUtils.asStateFlow(quinaryState);
    }
}
