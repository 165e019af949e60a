/*
 * Holds the player screen's state as MutableStateFlows, each paired with a read-only view, plus a
 * shared flow of progress events and a channel of view events. The init block starts the item,
 * progress and settings collectors in viewModelScope. Seeking and speed changes are handed to
 * launched jobs rather than written directly. The simple setters write a flow only when the value
 * differs, and setControlsVisible first cancels the auto-hide job that startPlaybackJob stored.
 */
package top.calmetra.talnotia.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.player.jobs.ControlsAutoHider
import app.player.jobs.PlayerItemCollector
import app.player.jobs.PlayerProgressCollector
import app.player.jobs.playerSettingJob
import app.player.jobs.PlayerSettingsCollector
import app.player.jobs.playerSpeedJob
import app.storage.Repository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlayerViewModel(
    val repository: Repository
) : ViewModel() {
    var playbackJob: Job? = null
    val mutableBuffering = MutableStateFlow(false)
    val buffering = mutableBuffering.asStateFlow()
    val mutableMuted = MutableStateFlow(false)
    val muted = mutableMuted.asStateFlow()
    /**
     * Starts true, while the other boolean state flows here start false.
     */
    val mutableFullscreen = MutableStateFlow(true)
    val fullscreen = mutableFullscreen.asStateFlow()
    @JvmField
    val mutablePlaying = MutableStateFlow(false)
    val playing = mutablePlaying.asStateFlow()
    val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()
    val mutableControlsVisible = MutableStateFlow(false)
    val controlsVisible = mutableControlsVisible.asStateFlow()
    @JvmField
    val mutableSpeed = MutableStateFlow(1.0)
    val speed = mutableSpeed.asStateFlow()
    /**
     * Copied from mutableSpeed once at construction, so it starts at 1.0. Afterwards only setSpeed
     * updates it, and it does so without waiting for its job.
     */
    @JvmField
    var currentSpeed: Double = mutableSpeed.value
    val mutableProgress = MutableStateFlow(0)
    val progress = mutableProgress.asStateFlow()
    /**
     * No replay or buffer: an emit with no subscriber is dropped, and with subscribers it suspends
     * until each has received the value.
     */
    val progressChannel = MutableSharedFlow<Int>()
    val progressEvents = progressChannel.asSharedFlow()
    init {
        // Launched without a dispatcher, so these run on viewModelScope's main dispatcher and are
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch { PlayerItemCollector(this@PlayerViewModel) }
        viewModelScope.launch { PlayerProgressCollector(this@PlayerViewModel) }
        viewModelScope.launch { PlayerSettingsCollector(this@PlayerViewModel) }
    }
    fun startPlaybackJob() {
        // setControlsVisible cancels whichever job is stored here last.
        playbackJob = viewModelScope.launch { ControlsAutoHider(this@PlayerViewModel) }
    }
    fun setControlsVisible(value: Boolean) {
        // Cancels the pending auto-hide even when the visibility does not change.
        playbackJob?.cancel()
        if (mutableControlsVisible.value != value) {
            mutableControlsVisible.value = value
        }
    }
    fun setLoading(value: Boolean) {
        if (mutableLoading.value != value) {
            mutableLoading.value = value
        }
    }
    fun setPlaying(value: Boolean) {
        if (mutablePlaying.value != value) {
            mutablePlaying.value = value
        }
    }
    /**
     * Starts playerSettingJob only when the position differs from mutableProgress. This method
     * never writes mutableProgress itself, so a repeated seek before that flow changes launches
     * another job.
     */
    fun seekTo(position: Int) {
        if (mutableProgress.value != position) {
            viewModelScope.launch { playerSettingJob(this@PlayerViewModel, position) }
        }
    }
    /**
     * The comparison is against mutableSpeed, which this method does not write, while currentSpeed
     * takes the new value right away. For example, with speed still 1.0, calling this with 1.5
     * twice launches two jobs.
     */
    fun setSpeed(speed: Double) {
        if (mutableSpeed.value != speed) {
            viewModelScope.launch { playerSpeedJob(this@PlayerViewModel, speed) }
            currentSpeed = speed
        }
    }

    // player
    /** The preference store of the player settings (speed, scale). */
    val playerRepository: Repository get() = repository
    /** The picture scale (an AspectRatioFrameLayout resize mode), kept in the preferences. */
    val resizeMode = progress
    val mutablePictureInPicture = MutableStateFlow(false)
    /** True while the activity is in picture-in-picture. */
    val pictureInPicture = mutablePictureInPicture.asStateFlow()
    val mutableControlsEnabled = MutableStateFlow(true)
    /** False while the controls may not be shown (picture-in-picture, a video still loading). */
    val controlsEnabled = mutableControlsEnabled.asStateFlow()
    /** Whether a video paused by leaving the screen plays again on return. */
    var autoResume = true
        private set

    /** What the player's sheets send to the scene (a danmaku to send: app.danmaku.ColorMessage). */
    val viewEventChannel = kotlinx.coroutines.channels.Channel<Any>(kotlinx.coroutines.channels.Channel.UNLIMITED)

    /**
     * Written on every call; the StateFlow itself skips emitting a value equal to the current one.
     */
    fun pictureInPictureUpdate(inPictureInPicture: Boolean) {
        mutablePictureInPicture.value = inPictureInPicture
    }

    fun setControlsEnabled(enabled: Boolean) {
        mutableControlsEnabled.value = enabled
    }

    /**
     * JvmName keeps this function's JVM name apart from the property's private setter, which would
     * otherwise also compile to setAutoResume(boolean).
     */
    @JvmName("updateAutoResume")
    fun setAutoResume(value: Boolean) {
        autoResume = value
    }
}
