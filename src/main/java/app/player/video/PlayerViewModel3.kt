package app.player.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.AspectRatioFrameLayout
import app.storage.Repository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The local player's playback state (LocalPlayerScene's playerViewModel, also named
 * PlaybackViewModel and LocalPlayerViewModel), made by app.player.jobs.ViewModelFactory kind 1
 * over the player settings (speed and picture scale, DataStore player_settings, shared with the
 * online player). [playing] is the play state, [buffering] fullscreen, [loading] the loading
 * indicator, [controlsVisible] whether the controls are shown.
 */
class PlayerViewModel3(val repository: Repository) : ViewModel() {

    /** True while the video plays (double tap, the play button, picture-in-picture play/pause). */
    @JvmField
    val playing = MutableStateFlow(false)
    val playingFlow: StateFlow<Boolean> = playing.asStateFlow()

    /** True while fullscreen (landscape). */
    @JvmField
    val buffering = MutableStateFlow(false)
    val fullscreenFlow: StateFlow<Boolean> = buffering.asStateFlow()

    /** True while the player loads (buffering or idle). */
    val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    /** True while the controls are shown over the video. */
    val controlsVisible = MutableStateFlow(false)
    val controlsVisibleFlow: StateFlow<Boolean> = controlsVisible.asStateFlow()

    /** True while the sound is off. */
    @JvmField
    val muted = MutableStateFlow(false)
    val mutedFlow: StateFlow<Boolean> = muted.asStateFlow()

    /** The playback speed, kept in the player settings. */
    @JvmField
    val playbackSpeed = MutableStateFlow(1.0)
    val playbackSpeedFlow: StateFlow<Double> = playbackSpeed.asStateFlow()
    /** The speed before a long press doubled it, given back when the press ends. */
    @JvmField
    var speedValue: Double = playbackSpeed.value

    /** The picture scale (an AspectRatioFrameLayout resize mode), kept in the player settings. */
    val selectedIndex = MutableStateFlow(AspectRatioFrameLayout.RESIZE_MODE_FIT)
    val selectedIndexFlow: StateFlow<Int> = selectedIndex.asStateFlow()

    private var hideJob: Job? = null

    init {
        viewModelScope.launch { TaskStateCollector(this@PlayerViewModel3).invoke() }
        viewModelScope.launch { TaskProgressCollector(this@PlayerViewModel3).invoke() }
    }

    fun setPlaying(value: Boolean) {
        playing.value = value
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    /** Shows or hides the controls; a pending auto-hide is cancelled either way. */
    fun setControlsVisible(value: Boolean) {
        hideJob?.cancel()
        controlsVisible.value = value
    }

    fun setVisible(value: Boolean) = setControlsVisible(value)

    /** Hides the controls after 5 s unless they are shown or hidden again before. */
    fun startPlaybackJob() {
        hideJob = viewModelScope.launch { DelayedHideAction(this@PlayerViewModel3).invoke() }
    }

    fun launchPlayback() = startPlaybackJob()

    /** Saves the speed (the speed panel); the settings flow brings it back to [playbackSpeed]. */
    fun setSpeed(speed: Double) {
        if (playbackSpeed.value != speed) {
            viewModelScope.launch { DoubleSettingUpdater(this@PlayerViewModel3, speed).invoke() }
            speedValue = speed
        }
    }

    /** Saves the picture scale (the scale panel). */
    fun selectMode(mode: Int) {
        if (selectedIndex.value != mode) {
            viewModelScope.launch { IntSettingUpdater(this@PlayerViewModel3, mode).invoke() }
        }
    }
}
