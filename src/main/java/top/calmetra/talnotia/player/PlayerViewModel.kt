package top.calmetra.talnotia.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.player.jobs.controlsAutoHider
import app.player.jobs.playerItemCollector
import app.player.jobs.playerProgressCollector
import app.player.jobs.playerSettingJob
import app.player.jobs.playerSettingsCollector
import app.player.jobs.playerSpeedJob
import app.storage.Repository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Player state. Each flag is a StateFlow, so collectors only see the latest value and an equal
 * value is not re-emitted.
 */
class PlayerViewModel(
    val repository: Repository
) : ViewModel() {
    var playbackJob: Job? = null
    val mutableBuffering = MutableStateFlow(false)
    val buffering = mutableBuffering.asStateFlow()
    val mutableMuted = MutableStateFlow(false)
    val muted = mutableMuted.asStateFlow()
    val mutableFullscreen = MutableStateFlow(true)
    val fullscreen = mutableFullscreen.asStateFlow()
    val mutableLocked = MutableStateFlow(false)
    val locked = mutableLocked.asStateFlow()
    val mutableSeeking = MutableStateFlow(false)
    val seeking = mutableSeeking.asStateFlow()
    val mutablePlaying = MutableStateFlow(false)
    val playing = mutablePlaying.asStateFlow()
    val mutableSpeed = MutableStateFlow(1.0)
    val speed = mutableSpeed.asStateFlow()
    /**
     * Copied once from mutableSpeed at construction. Afterwards only setSpeed updates it, and it
     * may change before playerSpeedJob has run.
     */
    var currentSpeed: Double = mutableSpeed.value
    val mutableProgress = MutableStateFlow(0)
    val progress = mutableProgress.asStateFlow()
    /**
     * No replay and no buffer. emit suspends until every subscriber receives the value, and a
     * value emitted with no subscribers is dropped.
     */
    val progressChannel = MutableSharedFlow<Int>()
    val progressEvents = progressChannel.asSharedFlow()
    init {
        viewModelScope.launch { playerItemCollector() }
        viewModelScope.launch { playerProgressCollector() }
        viewModelScope.launch { playerSettingsCollector() }
    }
    fun startPlaybackJob() {
        // setPlaying cancels whichever job is stored here last.
        playbackJob = viewModelScope.launch { controlsAutoHider() }
    }
    fun setPlaying(value: Boolean) {
        // Cancelled on every call, even when the value is unchanged.
        playbackJob?.cancel()
        if (mutablePlaying.value != value) {
            mutablePlaying.value = value
        }
    }
    fun setFullscreen(value: Boolean) {
        if (mutableSeeking.value != value) {
            mutableSeeking.value = value
        }
    }
    fun setLocked(value: Boolean) {
        if (mutableLocked.value != value) {
            mutableLocked.value = value
        }
    }
    fun seekTo(position: Int) {
        // Nothing is launched when the position already equals the current progress.
        if (mutableProgress.value != position) {
            viewModelScope.launch { playerSettingJob(position) }
        }
    }
    fun setSpeed(speed: Double) {
        if (mutableSpeed.value != speed) {
            viewModelScope.launch { playerSpeedJob(speed) }
            currentSpeed = speed
        }
    }
}
