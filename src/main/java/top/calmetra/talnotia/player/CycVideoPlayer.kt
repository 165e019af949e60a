package top.calmetra.talnotia.player

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import app.player.ControlsCallback
import app.player.jobs.GestureMode
import app.player.jobs.PlayerGestureListener
import app.player.jobs.PlayerTouchListener
import com.kuaishou.akdanmaku.ui.DanmakuView
import kotlin.math.roundToInt
import top.calmetra.talnotia.R

/**
 * The player widget (layout cyc_video_player): the media3 view, the danmaku layer, the cover, the
 * loading indicator, the brightness/volume/speed-up hints and the controls over them. Touches on
 * it become taps, double taps, long presses (PlayerGestureListener) and seek, brightness and volume
 * drags (PlayerTouchListener), handed to the scene behind [playerTouchListener].
 */
class CycVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /** The views of the widget the scenes drive. */
    class Views(
        @JvmField val playerView: PlayerView,
        @JvmField val controls: PlayerControls,
        /** The danmaku layer, released with the scene. */
        @JvmField val overlayView: DanmakuView,
    ) {
        /** The controls, under the name the touch handling reads their settings by. */
        @JvmField
        val controller: PlayerControls = controls
    }

    /** The layers over the video. */
    class Overlay(
        @JvmField val cover: ImageView,
        @JvmField val indicator: View,
        @JvmField val notice: DanmakuView,
        @JvmField val layer: FrameLayout,
        @JvmField val tabMask: View,
        @JvmField val brightnessIndicator: TextView,
        @JvmField val volumeIndicator: TextView,
        @JvmField val speedUpIndicator: TextView,
        @JvmField val controls: PlayerControls,
    )

    @JvmField
    val binding: Views

    @JvmField
    val overlay: Overlay

    @JvmField
    val controls: PlayerControls

    /** Where the finger went down: downY holds the x and downX the y (see PlayerTouchListener). */
    @JvmField
    var downX = 0f
    @JvmField
    var downY = 0f
    /** The seek target of a horizontal drag, in ms. */
    @JvmField
    var downTime = 0L
    /** True when the touch started away from the top and bottom edges. */
    @JvmField
    var longPressed = false
    /** True while a long press speeds the video up. */
    @JvmField
    var seeking = false
    @JvmField
    var gestureState = GestureMode.None
    /** The position the player had when the activity was recreated. */
    @JvmField
    var savedPosition = 0L
    /** The scene's callback for gestures; set by [setControlListener]. */
    @JvmField
    var playerTouchListener: ControlsCallback? = null

    /** The scene's callback for the control buttons. */
    var actionListener: Any?
        get() = controls.controlsListener
        set(value) {
            controls.controlsListener = value as app.player.ControlsListener?
        }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.cyc_video_player, this, true)
        fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        controls = required(R.id.cyc_controls)
        val danmaku = required<DanmakuView>(R.id.cyc_danmaku)
        binding = Views(required(R.id.cyc_player_view), controls, danmaku)
        overlay = Overlay(
            required(R.id.cyc_cover),
            required(R.id.cyc_loading),
            danmaku,
            required(R.id.cyc_layer),
            required(R.id.cyc_tab_mask),
            required(R.id.cyc_brightness),
            required(R.id.cyc_volume),
            required(R.id.cyc_speed_up),
            controls,
        )
        // The seek preview's position is where the horizontal drag seeks on release.
        controls.onSeek = { downTime = it }
    }

    /** Routes the gestures on the video to the scene behind [listener]. */
    fun setControlListener(listener: ControlsCallback) {
        playerTouchListener = listener
        val detector = GestureDetector(context, PlayerGestureListener(this))
        setOnTouchListener(PlayerTouchListener(this, listener, detector))
    }

    /** Shows the brightness hint with the window brightness (0..1) as a percentage. */
    fun showBrightness(value: Float) {
        overlay.brightnessIndicator.visibility = VISIBLE
        overlay.brightnessIndicator.text = "亮度 ${(value * 100).roundToInt()}%"
    }

    /** Shows the volume hint with the volume (0..1) as a percentage. */
    fun showVolume(value: Float) {
        overlay.volumeIndicator.visibility = VISIBLE
        overlay.volumeIndicator.text = "音量 ${(value * 100).roundToInt()}%"
    }

    /** Shows or hides the hint of the long-press speed-up; [seeking] follows it. */
    fun showSpeedUp(show: Boolean) {
        seeking = show
        overlay.speedUpIndicator.visibility = if (show) VISIBLE else GONE
    }
}
