/*
 * Keeps the open state of three overlay sheets, plus an error value, as state flows. The three
 * sheet flows start at the Uninitialized marker, and the setters wrap each boolean in Success, so
 * collectors can tell "never set" from false. Each flow is created once and exposed as a writable
 * MutableStateFlow plus a read-only view, and the extra names below reuse those views.
 */
package app.player.jobs;

import androidx.lifecycle.ViewModel;
import app.fragment.collectors.Success;
import app.fragment.collectors.Uninitialized;
import app.logging.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.player.flow.StateFlowFactory;

public final class PlayerOverlayViewModel extends ViewModel {

    public final MutableStateFlow bufferingState;
    public final StateFlow buffering;
    public final MutableStateFlow seekingState;
    public final StateFlow seeking;
    public final MutableStateFlow lockedState;
    public final StateFlow locked;
    public final MutableStateFlow errorState;
    public final StateFlow error;
    // The open state of the "more" sheets, under the names their collectors read: details,
    // download and url list.
    public final StateFlow infoMore;
    public final StateFlow download;
    public final StateFlow urlList;

    public PlayerOverlayViewModel() {
        final var initial = Uninitialized.instance;
        final var bufferingState = StateFlowFactory.create(initial);
        this.bufferingState = bufferingState;
        this.buffering = FlowUtils.asStateFlow(bufferingState);
        final var seekingState = StateFlowFactory.create(initial);
        this.seekingState = seekingState;
        this.seeking = FlowUtils.asStateFlow(seekingState);
        final var lockedState = StateFlowFactory.create(initial);
        this.lockedState = lockedState;
        this.locked = FlowUtils.asStateFlow(lockedState);
        // errorState starts at null rather than at Uninitialized, so writing null returns it to
        // its starting value.
        final var errorState = StateFlowFactory.create(null);
        this.errorState = errorState;
        this.error = FlowUtils.asStateFlow(errorState);
        // infoMore reads bufferingState, so setBuffering opens or closes the details sheet;
        // download follows setSeeking and urlList follows setLocked. For example,
        // setSeeking(false) posts Success(false) to the collectors of download.
        this.infoMore = buffering;
        this.download = seeking;
        this.urlList = locked;
    }

    public final void setSeeking(boolean seeking) {
        seekingState.setValue(new Success(seeking));
    }

    public final void setBuffering(boolean buffering) {
        bufferingState.setValue(new Success(buffering));
    }

    public final void setLocked(boolean locked) {
        lockedState.setValue(new Success(locked));
    }
}
