/*
 * A ConstraintLayout that inflates the player controls layout and checks that every view it needs
 * is present. It binds each clickable control to a PlayerControlsClickListener carrying a distinct
 * code, and the time bar reports to ControlsSeekListener. The setters swap visibility, sizes and
 * icons between the playing and paused states and between fullscreen and windowed modes. During a
 * horizontal drag, showPosition and showSkipSeconds fill the seek hint: the target position passes
 * through onSeek and into the episode index text, and the offset goes into the hint text.
 */
package top.calmetra.talnotia.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBindings
import app.binding.PlayerControlsBinding
import app.config.TimeFormatter
import app.player.ControlsListener
import app.player.jobs.ControlsSeekListener
import app.player.jobs.PlayerControlsClickListener
import app.util.dpToPx
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import top.calmetra.talnotia.R

/**
 * Lint's ClickableViewAccessibility check is suppressed for the whole class.
 */
@SuppressLint("ClickableViewAccessibility")
class PlayerControls @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    @JvmField
    val binding: PlayerControlsBinding
    @JvmField
    var controlsListener: ControlsListener? = null
    /** Touches starting within 200 px of the top or bottom edge are left to the page. */
    @JvmField
    var restrictToCenter = true
    /**
     * Written only by setPlaying in this class, so it holds the last state passed there.
     */
    @JvmField
    var playing: Boolean = false
    /**
     * Receives each preview position from showPosition and does nothing until it is replaced.
     */
    var onSeek: (Long) -> Unit = {}

    init {
        // With attachToRoot false, inflate returns the layout's own root rather than this view, so
        // the lookups and the cast to ConstraintLayout below apply to that root; addView then
        // places it inside this layout.
        val xmlView = LayoutInflater.from(context).inflate(R.layout.player_controls, this, false)
        addView(xmlView)
        // Every view the layout must contain; a missing one fails with its resource name
        fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(xmlView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(xmlView.resources.getResourceName(id)))
        // Arguments follow the binding constructor's order. The episode and skip-intro containers
        // are only checked for presence, and the also blocks discard them, so a layout lacking
        // either still fails here with its resource name.
        binding = PlayerControlsBinding(xmlView as ConstraintLayout, required(R.id.battery_view), required(R.id.button_back), required(R.id.motion_layout), required(R.id.top_bar), required(R.id.button_quality), required(R.id.button_speed), required(R.id.button_cast), required(R.id.button_play), required(R.id.danmaku_text), required(R.id.button_subtitle), required(R.id.button_rotate), required(R.id.episode_bar), required(R.id.button_retry), required(R.id.button_volume), required(R.id.button_previous), required(R.id.button_danmaku), required<ImageButton>(R.id.button_episode).also { required<LinearLayout>(R.id.episode_container) }, required(R.id.button_fullscreen), required(R.id.top_text), required(R.id.seek_indicator_text), required(R.id.title), required(R.id.description), required(R.id.episode_title), required(R.id.episode_index), required(R.id.time_bar), required(R.id.button_next), required(R.id.current_time), required<ImageButton>(R.id.button_skip_intro).also { required<LinearLayout>(R.id.skip_intro_container) }, required(R.id.total_time), required(R.id.bottom_bar), required(R.id.hint_bar), required(R.id.hint_text), required(R.id.hint_bar_fast_forward))
        // The time bar's drag events go to ControlsSeekListener, which receives this view so it
        // can call back into it.
        binding.timeBar.addListener(ControlsSeekListener(this))
        // Each control gets its own code, 15 in all covering 0 to 14 with each used once, so one
        // listener type can tell the controls apart.
        binding.buttonBack.setOnClickListener(
            PlayerControlsClickListener(this, 0))
        binding.buttonEpisode.setOnClickListener(
            PlayerControlsClickListener(this, 6))
        binding.buttonNext.setOnClickListener(
            PlayerControlsClickListener(this, 7))
        binding.buttonSkipIntro.setOnClickListener(
            PlayerControlsClickListener(this, 8))
        binding.buttonVolume.setOnClickListener(
            PlayerControlsClickListener(this, 9))
        binding.buttonDanmaku.setOnClickListener(
            PlayerControlsClickListener(this, 10))
        binding.buttonSpeed.setOnClickListener(
            PlayerControlsClickListener(this, 11))
        binding.buttonPlay.setOnClickListener(
            PlayerControlsClickListener(this, 12))
        binding.buttonCast.setOnClickListener(
            PlayerControlsClickListener(this, 13))
        binding.title.setOnClickListener(
            PlayerControlsClickListener(this, 14))
        binding.seekIndicatorText.setOnClickListener(
            PlayerControlsClickListener(this, 1))
        binding.topText.setOnClickListener(
            PlayerControlsClickListener(this, 2))
        binding.buttonFullscreen.setOnClickListener(
            PlayerControlsClickListener(this, 3))
        binding.buttonPrevious.setOnClickListener(
            PlayerControlsClickListener(this, 4))
        binding.buttonRotate.setOnClickListener(
            PlayerControlsClickListener(this, 5))
    }

    /**
     * Reveals the fast-forward hint only if it is gone, forwards the position to onSeek, then
     * shows it formatted. For example, 90000 ms becomes a 90-second Duration for TimeFormatter.
     */
    fun showPosition(position: Long) {
        if (binding.hintBarFastForward.visibility == GONE) {
            binding.hintBarFastForward.visibility = VISIBLE
        }
        onSeek(position)
        binding.episodeIndex.text = TimeFormatter(position.toDuration(DurationUnit.MILLISECONDS))
    }

    fun showSkipSeconds(position: Long) {
        // Shows whole seconds, truncated: 15500 ms shows as 15S, and anything under 1000 ms as 0S.
        binding.hintText.text = "${position.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.SECONDS)}S"
    }

    /**
     * Stores the flag and moves the motion layout to progress 1 when playing or 0 otherwise. The
     * episode, next, skip-intro, previous, episode-bar and retry controls are visible only while
     * playing.
     */
    fun setPlaying(isPlaying: Boolean) {
        this.playing = isPlaying
        binding.motionLayout.progress = if (isPlaying) 1f else 0f
        val imageResource =
            if (isPlaying) R.drawable.ic_baseline_play_arrow_24 else R.drawable.ic_baseline_pause_24
        binding.buttonRotate.setImageDrawable(ContextCompat.getDrawable(context, imageResource))
        val episode = if (isPlaying) VISIBLE else GONE
        binding.buttonEpisode.visibility = episode
        val next = if (isPlaying) VISIBLE else GONE
        binding.buttonNext.visibility = next
        val skipIntro = if (isPlaying) VISIBLE else GONE
        binding.buttonSkipIntro.visibility = skipIntro
        val previous = if (isPlaying) VISIBLE else GONE
        binding.buttonPrevious.visibility = previous
        val volume = binding.buttonVolume
        // The volume button is resized rather than hidden: 42 dp square while playing and 0 by 0
        // otherwise, converted to pixels by dpToPx.
        volume.updateLayoutParams {
            width = if (isPlaying) volume.dpToPx(42) else volume.dpToPx(0)
            height = if (isPlaying) volume.dpToPx(42) else volume.dpToPx(0)
        }
        val episodeBar = if (isPlaying) VISIBLE else GONE
        binding.episodeBar.visibility = episodeBar
        val retry = if (isPlaying) VISIBLE else GONE
        binding.buttonRetry.visibility = retry
    }

    /**
     * Fullscreen hides the bottom bar and the motion layout and gives the previous button the
     * more-vert icon. Windowed mode shows both and switches that button to the fullscreen-exit
     * icon.
     */
    fun setFullscreen(fullscreen: Boolean) {
        val imageResource =
            if (fullscreen) R.drawable.ic_baseline_more_vert_24 else R.drawable.ic_baseline_fullscreen_exit_24
        binding.buttonPrevious.setImageDrawable(ContextCompat.getDrawable(context, imageResource))
        val flag = if (fullscreen) GONE else VISIBLE
        binding.bottomBar.visibility = flag
        val motionLayout = if (fullscreen) GONE else VISIBLE
        binding.motionLayout.visibility = motionLayout
    }

    /** The controls' views under the name the touch listener reads them by (seekOverlay: the seek hint). */
    @JvmField
    val views: PlayerControlsBinding = binding

    /** The horizontal drag's seek preview: the position it would seek to (showPosition). */
    fun showSeekPosition(position: Long) = showPosition(position)

    /** The horizontal drag's seek preview: how far from the playing position, in seconds (showSkipSeconds). */
    fun showSeekOffset(offset: Long) = showSkipSeconds(offset)

    companion object {
        const val initialState = 0
    }
}
