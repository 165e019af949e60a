/*
 * Holds five state flows that record which controls panel is open, each starting at the
 * Uninitialized marker. Each flow is created once and exposed twice: as a writable
 * MutableStateFlow and as a read-only StateFlow view. The underscore fields and the *Option fields
 * are aliases of these same five objects, so a write through primaryState or through _playerSpeed
 * reaches every collector of both primary and speedOption. Nothing here checks the values that get
 * written.
 */
package app.player.jobs;

import androidx.lifecycle.ViewModel;
import app.fragment.collectors.Uninitialized;
import app.logging.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.player.flow.StateFlowFactory;

public final class ControlsViewModel extends ViewModel {

    /**
     * primaryState and primary share one flow, so subscribers of primary see every value set on
     * primaryState; the same pairing holds for secondary to quinary.
     */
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
    // The five panels: speed, scale, sources, episodes, danmaku settings. The controls open them
    // through the first names, the panel collectors read the second.
    public final MutableStateFlow _playerSpeed;
    public final MutableStateFlow _quality;
    public final MutableStateFlow _loading;
    public final MutableStateFlow _episodeLoading;
    public final MutableStateFlow _featureLoading;
    /**
     * The read-only view of primaryState, identical to primary; the four below mirror secondary to
     * quinary.
     */
    public final StateFlow speedOption;
    public final StateFlow scaleOption;
    public final StateFlow videoFromOption;
    public final StateFlow videoListOption;
    public final StateFlow danmakuOption;

    public ControlsViewModel() {
        // All five flows start from the same Uninitialized instance, so "not yet set" can be told
        // apart from any real value a panel posts later.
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
        this._playerSpeed = primaryState;
        this._quality = secondaryState;
        this._loading = tertiaryState;
        this._episodeLoading = quaternaryState;
        this._featureLoading = quinaryState;
        this.speedOption = primary;
        this.scaleOption = secondary;
        this.videoFromOption = tertiary;
        this.videoListOption = quaternary;
        this.danmakuOption = quinary;
    }
}
