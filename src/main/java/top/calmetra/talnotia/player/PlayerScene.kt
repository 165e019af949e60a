package top.calmetra.talnotia.player

import android.animation.AnimatorInflater
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.binding.PlayerBinding
import actions.PlayerActionHandler
import actions.PlayerActionReceiver
import app.config.TimeFormatter
import app.device.DeviceFeatures
import app.player.info.DetailFragment
import app.player.info.PlaylistFragment
import app.player.info.RelatedFragment
import app.player.jobs.BackPressHandler
import app.player.jobs.ControlsViewModel
import app.player.jobs.DanmakuOptionCollector
import app.player.jobs.DelayedFlagSetter
import app.player.jobs.DownloadCollector
import app.player.jobs.InfoMoreCollector
import app.player.jobs.PlayerControlsListener
import app.player.jobs.PlayerEventCollector
import app.player.jobs.PlayerListener
import app.player.jobs.PlayerOverlayViewModel
import app.player.jobs.PlayerSceneSupplier
import app.player.jobs.PlayerSettingsViewModel
import app.player.jobs.PipParamsBuilderProvider
import app.player.jobs.PollingCollector
import app.player.jobs.ProgressCollector
import app.player.jobs.ScaleOptionCollector
import app.player.jobs.SpeedOptionCollector
import app.player.jobs.UrlListCollector
import app.player.jobs.VideoFromOptionCollector
import app.player.jobs.VideoInfoCollector
import app.player.jobs.VideoListOptionCollector
import app.player.jobs.VideoStateCollector
import app.player.panel.ColorSettingsFragment
import app.player.panel.EpisodePanelFragment
import app.player.panel.PlayerOptionsFragment
import app.player.panel.PlayerSettingsFragment
import app.player.panel.VideoListFragment
import app.scene.flow.BindingGroupScene
import app.util.CommonUtils
import com.bytedance.scene.animation.AnimationOrAnimatorFactory
import com.bytedance.scene.h_2
import com.kuaishou.akdanmaku.DanmakuConfig
import com.kuaishou.akdanmaku.render.DanmakuRenderer
import com.kuaishou.akdanmaku.render.SimpleRenderer
import com.kuaishou.akdanmaku.render.TypedDanmakuRenderer
import com.kuaishou.akdanmaku.ui.DanmakuPlayer
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import receiver.ReceiverCompat

/**
 * The online player scene, root of PlayerActivity (arguments video_id and video_name). It holds the
 * player widget with its controls, the info/comment pages below it, the side panels (speed, scale,
 * sources, episodes, danmaku settings) and the "more" sheets (details, download, url list), and
 * joins the view models' flows to them through PlayerEventCollector and ToggleOptionLambda.
 */
class PlayerScene : BindingGroupScene<PlayerBinding>(), PlayerActionHandler {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PlayerBinding =
        PlayerBinding.inflate(inflater, container, false)

    // The view models live in the store of the navigation scene above the player, where the
    // panels and pages look them up too (X_2 kinds 21-26); the activity's factory makes them.
    // Java callers read these through the get functions below.
    @get:JvmName("playerViewModelValue")
    val playerViewModel: PlayerViewModel by navigationViewModels()
    @get:JvmName("videoViewModelValue")
    val videoViewModel: VideoViewModel by navigationViewModels()
    /** Open state of the "more" sheets (details, download, url list) and the reply target. */
    @get:JvmName("settingsViewModelValue")
    val settingsViewModel: PlayerOverlayViewModel by navigationViewModels()
    /** The danmaku display values (hundredths) set in the danmaku settings panel. */
    val danmakuSettingsViewModel: PlayerSettingsViewModel by navigationViewModels()
    /** Open state of the five side panels: speed, scale, sources, episodes, danmaku settings. */
    @JvmField
    val speedViewModel: Lazy<ControlsViewModel> = navigationViewModels()
    /** The activity's player view model: PlayerActivity reports picture-in-picture to it. */
    private val activityPlayerViewModel: PlayerViewModel by activityViewModels()

    // The activity's (Hilt) factory makes the view models from the activity's creation extras
    // (their saved-state owner); the store is the navigation scene's.
    private inline fun <reified VM : androidx.lifecycle.ViewModel> navigationViewModels(): Lazy<VM> = androidx.lifecycle.ViewModelLazy(
        VM::class,
        { navigationScene!!.viewModelStore },
        { (requireActivity() as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { (requireActivity() as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras },
    )

    private inline fun <reified VM : androidx.lifecycle.ViewModel> activityViewModels(): Lazy<VM> = androidx.lifecycle.ViewModelLazy(
        VM::class,
        { (requireActivity() as androidx.lifecycle.ViewModelStoreOwner).viewModelStore },
        { (requireActivity() as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { (requireActivity() as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras },
    )

    // The panels; one already registered under its tag (after recreation) is reused.
    internal val playerSpeedScene = findSceneByTag("player_speed") as PlayerOptionsFragment? ?: PlayerOptionsFragment()
    internal val playerScaleScene = findSceneByTag("player_scale") as PlayerSettingsFragment? ?: PlayerSettingsFragment()
    internal val videoFromScene = findSceneByTag("video_from") as VideoListFragment? ?: VideoListFragment()
    val videoListScene = findSceneByTag("video_list") as EpisodePanelFragment? ?: EpisodePanelFragment()
    internal val danmakuSettingScene = findSceneByTag("danmaku_setting") as ColorSettingsFragment? ?: ColorSettingsFragment()
    @JvmField
    val moreInfoScene = findSceneByTag("info_more") as DetailFragment? ?: DetailFragment()
    @JvmField
    val downloadScene = findSceneByTag("download") as PlaylistFragment? ?: PlaylistFragment()
    @JvmField
    val urlListScene = findSceneByTag("url_list") as RelatedFragment? ?: RelatedFragment()

    /** True while the time bar is being dragged; gestures are ignored then. */
    @JvmField
    var isDragging = false
    /** Set until the first READY of a video: seek to the saved watch time and start playing. */
    @JvmField
    var autoPlay = true
    /** True while fullscreen (landscape). */
    @JvmField
    var isSeeking = false
    /** True while the controls are shown. */
    @JvmField
    var keepScreenOn = false
    /** Position at the start of a horizontal seek gesture; 0 when none runs. */
    @JvmField
    var lastProgressPosition = 0L
    /** Window brightness at the start of a brightness gesture; -1 when none runs. */
    @JvmField
    var pendingVolume = -1f
    /** Volume at the start of a volume gesture; -1 when none runs. */
    @JvmField
    var pendingBrightness = -1f
    @JvmField
    var audioManager: AudioManager? = null

    var hasNext = false
    var hasPrevious = false
    @JvmField
    var pipEnabled = false
    var isPlaying = false
    /** True while the controls are shown (mirrors the controls' state). */
    var seeking = false
    /** Set when a new media item is given to the player, until it is ready. */
    var mediaItemChanged = false

    /** The video's aspect ratio; 16:9 until the player reports a size. */
    var videoRatioWidth = 16
    var videoRatioHeight = 9

    @JvmField
    var danmakuConfig = DanmakuConfig()
    val danmakuRenderer: DanmakuRenderer = SimpleRenderer()
    val typedDanmakuRenderer by lazy { PlayerSceneSupplier(this, 8).invoke() as TypedDanmakuRenderer }
    @JvmField
    var danmakuPlayer: DanmakuPlayer = DanmakuPlayer(typedDanmakuRenderer)

    /** One value per second of playback: each one syncs the progress (see PollingCollector). */
    val eventChannel = Channel<Boolean>(Channel.CONFLATED)

    val pipParamsBuilder: Lazy<PictureInPictureParams.Builder> =
        lazy { PipParamsBuilderProvider(this, 0).invoke() as PictureInPictureParams.Builder }

    private val actionReceiver = PlayerActionReceiver(0, this)

    fun getPlayerViewModel(): PlayerViewModel = playerViewModel

    fun getVideoViewModel(): VideoViewModel = videoViewModel

    fun getSettingsViewModel(): PlayerOverlayViewModel = settingsViewModel

    /** The controls' episode line, which shows the current episode's subtitle. */
    fun getPlayerViewModelForText(): android.widget.TextView = getPlayerControls().binding.description

    fun getPlayerView(): PlayerView = requireBinding().playerView

    fun getPlayerControls(): PlayerControls = requireBinding().binding.controls

    fun getPlayerControlsViewModel(): PlayerControls = getPlayerControls()

    fun viewBinding(): PlayerBinding = requireBinding()

    /** The activity hosting the scene. */
    val hostActivity: android.app.Activity get() = requireActivity()

    fun getNotifier(): SceneToaster = SceneToaster(requireActivity())

    fun toaster(): SceneToaster = getNotifier()

    /** True while the scene is resumed. */
    fun isActive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoId = requireArguments().getInt(ARGS_VIDEO_ID)
        videoViewModel.fetchDetail(videoId)
        requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC
        audioManager = requireActivity().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The details and download sheets close through their view-model flags.
        moreInfoScene.onClose = { PlayerSceneSupplier(this, 1).invoke() }
        downloadScene.onClose = { PlayerSceneSupplier(this, 2).invoke() }
        ReceiverCompat.register(requireActivity(), actionReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
    }

    override fun initListeners() {
        val exoPlayer = ExoPlayer.Builder(requireActivity()).build()
        getPlayerView().player = exoPlayer
        exoPlayer.addListener(PlayerListener(this, 0))
        val listener = PlayerControlsListener(this, 0)
        requireBinding().binding.setControlListener(listener)
        requireBinding().binding.actionListener = listener
        danmakuPlayer.bindView(requireBinding().binding.overlay.notice)
        getPlayerView().updateLayoutParams {
            // 16:9 of the shorter screen side until the video's own size is known.
            height = minOf(resources.displayMetrics.heightPixels, resources.displayMetrics.widthPixels) /
                videoRatioWidth * videoRatioHeight
        }
        DeviceFeatures.getBackPressedDispatcher(this).X(this, BackPressHandler(0, this))
        // The info and comment pages: the pager and the tabs follow each other.
        val pager = requireBinding().viewPager
        pager.adapter = app.player.jobs.PlayerPagerAdapter(this)
        pager.registerOnPageChangeCallback(app.player.jobs.PageSelectionListener(this))
        requireBinding().tabs.onSelected = app.player.jobs.ToggleOptionLambda(this, 9)
    }

    override fun initData() {
        val scene = this
        // Side panels and "more" sheets open and close with their view-model flags.
        CommonUtils.launchRepeating(this) { SpeedOptionCollector(scene).collectFlow() }
        CommonUtils.launchRepeating(this) { ScaleOptionCollector(scene).collectFlow() }
        CommonUtils.launchRepeating(this) { VideoFromOptionCollector(scene).collectFlow() }
        CommonUtils.launchRepeating(this) { VideoListOptionCollector(scene).collectFlow() }
        CommonUtils.launchRepeating(this) { DanmakuOptionCollector(scene).collectFlow() }
        CommonUtils.launchRepeating(this) { InfoMoreCollector(scene).collectFlow() }
        CommonUtils.launchRepeating(this) { DownloadCollector(scene).collectFlow() }
        CommonUtils.launchRepeating(this) { UrlListCollector(scene).collectFlow() }
        CommonUtils.launchRepeating(this) { ProgressCollector(scene).collectFlow() }
        // Previous/next availability.
        CommonUtils.launchRepeating(this) { VideoInfoCollector(scene) }
        CommonUtils.launchRepeating(this) { VideoStateCollector(scene) }
        // Player state from the player view model.
        collectInto(playerViewModel.loading, 1)
        collectInto(playerViewModel.playing, 2)
        collectInto(playerViewModel.controlsVisible, 3)
        collectInto(activityPlayerViewModel.pictureInPicture, 6)
        collectInto(playerViewModel.muted, 7)
        collectInto(playerViewModel.speed, 14)
        collectInto(playerViewModel.progress, 15)
        collectInto(playerViewModel.buffering, 18)
        // Danmaku display values.
        collectInto(danmakuSettingsViewModel.brightness.filterNotNull(), 0)
        collectInto(danmakuSettingsViewModel.volume.filterNotNull(), 11)
        collectInto(danmakuSettingsViewModel.speed.filterNotNull(), 13)
        // The video: the chosen episode, texts, cover, danmaku.
        collectInto(videoViewModel.selectedSourceFlow, 8)
        collectInto(videoViewModel.subtitleFlow, 9)
        collectInto(videoViewModel.titleFlow, 10)
        collectInto(videoViewModel.imageFlow, 12)
        collectInto(videoViewModel.danmakuData, 17)
        // The comment clicked on the comment tab opens the replies drawer (null closes it).
        collectInto(settingsViewModel.error, 19)
        // The controls are hidden while they may not be used.
        CommonUtils.launchRepeating(this) {
            playerViewModel.controlsEnabled.collect { getPlayerControls().isVisible = it }
        }
        // Messages for the user.
        CommonUtils.launchRepeating(this) { this@PlayerScene.PlayerEventCollector() }
        // The clock in the controls, each minute.
        CommonUtils.launchRepeating(this) {
            while (true) {
                PlayerSceneSupplier(scene, 5).invoke()
                kotlinx.coroutines.delay(60_000L - System.currentTimeMillis() % 60_000L)
            }
        }
        // The battery in the controls follows this scene's lifecycle, as the local player's does.
        getPlayerControls().binding.batteryView.let { battery ->
            battery.boundLifecycle?.removeObserver(battery)
            battery.boundLifecycle = lifecycle.also { it.addObserver(battery) }
        }
        // A danmaku typed in the input sheet is sent at the current position.
        CommonUtils.launchRepeating(this) {
            playerViewModel.viewEventChannel.receiveAsFlow().collect(app.player.flow.FlowDispatcher(3, scene, this))
        }
        // Progress: one sync per second of playback.
        CommonUtils.launchRepeating(this) { PollingCollector(scene).pollEvents() }
    }

    private fun collectInto(flow: kotlinx.coroutines.flow.Flow<Any?>, kind: Int) {
        CommonUtils.launchRepeating(this) { flow.collect(PlayerEventCollector(this@PlayerScene, kind) as FlowCollector<Any?>) }
    }

    // ---- child scenes ----

    // The panels use animators (res/animator), the replies drawer a view animation (res/anim).
    private fun animatorOf(animatorRes: Int): AnimationOrAnimatorFactory = AnimationOrAnimatorFactory { view, _ ->
        if (view.resources.getResourceTypeName(animatorRes) == "anim") {
            view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(view.context, animatorRes))
        } else {
            AnimatorInflater.loadAnimator(view.context, animatorRes).apply { setTarget(view) }.start()
        }
    }

    fun isAddedFragment(scene: h_2): Boolean = g0(scene)

    fun isAdded(scene: h_2): Boolean = g0(scene)

    fun isShown(scene: h_2): Boolean = h0(scene)

    fun isShowing(scene: h_2): Boolean = h0(scene)

    fun findByTag(tag: String): h_2? = findSceneByTag(tag)

    fun addFragment(containerId: Int, scene: h_2, tag: String, animatorRes: Int) {
        Y(containerId, scene, tag)
        scene.d?.let { animatorOf(animatorRes).play(it, true) }
    }

    fun add(containerId: Int, scene: h_2, tag: String, animatorRes: Int) = addFragment(containerId, scene, tag, animatorRes)

    fun showFragment(scene: h_2, animatorRes: Int) = m0(scene, animatorOf(animatorRes))

    fun hideFragment(scene: h_2, animatorRes: Int) = f0(scene, animatorOf(animatorRes))

    fun remove(scene: h_2, animation: AnimationOrAnimatorFactory) = k0(scene, animation)

    // ---- playback ----

    fun seekTo(position: Long) {
        getPlayerView().player?.seekTo(position)
        danmakuPlayer.seekTo(position)
    }

    /**
     * Writes the position and duration into the controls and saves the watch progress; while
     * playing, the next sync comes a second later.
     */
    fun syncProgress() {
        val player = getPlayerView().player ?: return
        if (!player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
            return
        }
        val position = player.currentPosition
        val duration = player.duration
        val controls = getPlayerControls().binding
        if (!isDragging) {
            controls.positionText.text = TimeFormatter(position.milliseconds)
            controls.durationText.text = TimeFormatter(duration.coerceAtLeast(0L).milliseconds)
            controls.timeBar.setPosition(position)
            controls.timeBar.setDuration(duration)
        }
        // The watch progress is saved when playback stops (pause, end, leaving the screen).
        if (duration > 0L && !player.isPlaying) {
            videoViewModel.syncProgress(position, duration)
        }
        if (player.isPlaying) {
            lifecycleScope.launch(Dispatchers.Main) { DelayedFlagSetter(this@PlayerScene).run() }
        }
    }

    /** Takes the video's size as the aspect ratio and, outside fullscreen, sizes the player to it. */
    fun updateAspectRatio() {
        // A new video is ready: its controls may be used again (not in picture-in-picture).
        if (mediaItemChanged) {
            mediaItemChanged = false
            playerViewModel.setControlsEnabled(!pipEnabled)
        }
        val size = getPlayerView().player?.videoSize ?: return
        if (size.width > 0 && size.height > 0) {
            videoRatioWidth = size.width
            videoRatioHeight = size.height
            if (!isSeeking) {
                updatePlayerHeight()
            }
        }
    }

    /** Sizes the player view to the video's ratio over the shorter screen side. */
    fun updatePlayerHeight() {
        getPlayerView().updateLayoutParams {
            height = minOf(resources.displayMetrics.heightPixels, resources.displayMetrics.widthPixels) *
                videoRatioHeight / videoRatioWidth
        }
    }

    // ---- picture-in-picture ----

    /** The ratio given to picture-in-picture, kept within what the system accepts (2.39:1). */
    fun getAspectWidth(): Int = minOf(videoRatioWidth, (videoRatioHeight * 2.39).toInt())

    fun getAspectHeight(): Int = minOf(videoRatioHeight, (videoRatioWidth * 2.39).toInt())

    fun createRemoteAction(drawable: Int, title: String, action: String, enable: Boolean): RemoteAction {
        val intent = Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_ACTION, action)
        val remoteAction = RemoteAction(
            Icon.createWithResource(requireActivity(), drawable),
            title,
            title,
            PendingIntent.getBroadcast(requireActivity(), action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
        )
        remoteAction.isEnabled = enable
        return remoteAction
    }

    /** Previous, play/pause and next, in that order. */
    fun buildPipActions(hasNext: Boolean = this.hasNext, hasPrevious: Boolean = this.hasPrevious): List<RemoteAction> =
        listOf(
            createRemoteAction(
                if (hasPrevious) top.calmetra.talnotia.R.drawable.ic_previous else top.calmetra.talnotia.R.drawable.ic_previous_disabled,
                if (hasPrevious) "上一集" else "不存在上一集",
                if (hasPrevious) CONTROL_TYPE_PREVIOUS else "",
                hasPrevious
            ),
            if (isPlaying) {
                createRemoteAction(top.calmetra.talnotia.R.drawable.ic_pause, "暂停", CONTROL_TYPE_PAUSE, true)
            } else {
                createRemoteAction(top.calmetra.talnotia.R.drawable.ic_play, "播放", CONTROL_TYPE_PLAY, true)
            },
            createRemoteAction(
                if (hasNext) top.calmetra.talnotia.R.drawable.ic_next else top.calmetra.talnotia.R.drawable.ic_next_disabled,
                if (hasNext) "下一集" else "不存在下一集",
                if (hasNext) CONTROL_TYPE_NEXT else "",
                hasNext
            )
        )

    /** Pushes new actions while in picture-in-picture. */
    fun updatePictureInPicture(
        isPlaying: Boolean = this.isPlaying,
        hasNext: Boolean = this.hasNext,
        hasPrevious: Boolean = this.hasPrevious
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pipEnabled) {
            this.isPlaying = isPlaying
            requireActivity().setPictureInPictureParams(
                pipParamsBuilder.value.setActions(buildPipActions(hasNext, hasPrevious)).build()
            )
        }
    }

    /** Runs a picture-in-picture action: prev, next, play, pause, or clone (close). */
    override fun onPlayerAction(action: String?) {
        when (action) {
            CONTROL_TYPE_PREVIOUS -> videoViewModel.playPrevious()
            CONTROL_TYPE_NEXT -> videoViewModel.playNext()
            CONTROL_TYPE_PLAY -> playerViewModel.setPlaying(true)
            CONTROL_TYPE_PAUSE -> playerViewModel.setPlaying(false)
            CONTROL_TYPE_CLOSE -> requireActivity().finish()
        }
    }

    /** Set when leaving the screen paused a playing video. */
    private var pausedOnLeave = false

    override fun onResume() {
        super.onResume()
        if (pausedOnLeave && playerViewModel.autoResume) {
            playerViewModel.setPlaying(true)
        }
        pausedOnLeave = false
        playerViewModel.setAutoResume(true)
    }

    override fun onPause() {
        super.onPause()
        // Out of picture-in-picture, leaving the screen pauses the video.
        if (!pipEnabled && getPlayerView().player?.isPlaying == true) {
            pausedOnLeave = true
            playerViewModel.setPlaying(false)
        }
    }

    override fun onDestroy() {
        requireActivity().unregisterReceiver(actionReceiver)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        getPlayerView().player?.release()
        getPlayerView().player = null
        danmakuPlayer.stop()
        super.onDestroy()
    }

    companion object {
        private const val ARGS_VIDEO_ID = "video_id"
        /** Must match the receiver's filter and the intents of the remote actions. */
        const val ACTION_MEDIA_CONTROL = "net.duohuo.cyc.PLAYER_BOARD"
        const val EXTRA_ACTION = "action"
        private const val CONTROL_TYPE_PREVIOUS = "prev"
        private const val CONTROL_TYPE_NEXT = "next"
        private const val CONTROL_TYPE_PLAY = "play"
        private const val CONTROL_TYPE_PAUSE = "pause"
        private const val CONTROL_TYPE_CLOSE = "clone"

        @JvmStatic
        fun getSpeedViewModel(scene: PlayerScene): ControlsViewModel = scene.speedViewModel.value
    }
}

/** PlayerScene.binding, under the name its Kotlin callers use. */
fun PlayerScene.getBinding(): PlayerBinding = requireBinding()

/** Short messages of the player scene. */
class SceneToaster(private val context: Context) {
    fun show(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    fun toast(message: String) = show(message)
}
