/*
 * Holds brightness, volume and speed as three state flows, each written through its *State field
 * and read through the plain-named StateFlow view. All three start at the same boxed Integer 100,
 * and no range is enforced on later writes.
 */
package app.player.jobs;

import androidx.lifecycle.ViewModel;
import app.logging.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.player.flow.StateFlowFactory;

public final class PlayerSettingsViewModel extends ViewModel {

    public final MutableStateFlow brightnessState;
    public final StateFlow brightness;
    public final MutableStateFlow volumeState;
    public final StateFlow volume;
    public final MutableStateFlow speedState;
    public final StateFlow speed;

    public PlayerSettingsViewModel() {
        Integer initial = 100;
        this.brightnessState = StateFlowFactory.create(initial);
        this.brightness = FlowUtils.asStateFlow(brightnessState);
        this.volumeState = StateFlowFactory.create(initial);
        this.volume = FlowUtils.asStateFlow(volumeState);
        this.speedState = StateFlowFactory.create(initial);
        this.speed = FlowUtils.asStateFlow(speedState);
    }
}
