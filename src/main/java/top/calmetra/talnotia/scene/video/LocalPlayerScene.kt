/*
 * Plays a locally stored video inside a scene, built around a media3 ExoPlayer. Flows from four
 * view models drive the UI through the collectors launched in initData and initListeners. Calls
 * happen in lifecycle order: onCreate reads the arguments, registers for download callbacks and
 * the broadcast receiver, and saves the window brightness and the volume. initListeners then
 * creates the player and the clock and progress jobs. onDestroy cancels those jobs, unregisters
 * the receiver, restores any saved brightness and volume, and releases the player.
 * Picture-in-picture buttons are broadcast intents made by buildRemoteAction from the shared
 * hasPrevious, playing and hasNext flags, and the action strings are turned back into view-model
 * calls in onPlayerAction.
 */
package top.calmetra.talnotia.scene.video

import top.calmetra.talnotia.R
import androidx.core.graphics.Insets
import actions.PlayerActionReceiver
import app.adapter.SelectableAdapter
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reflect.AppUtils
import app.scene.flow.BindingGroupScene
import com.arialyy.annotations.Download
import com.bytedance.scene.h_2
import top.calmetra.talnotia.player.SceneToaster
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import app.util.CommonUtils
import app.binding.LocalPlayerBinding
import app.device.DeviceFeatures
import app.paging.ColorTheme as AppTheme
import java.lang.reflect.Field
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import lazyviewmodel.LazyViewModel
import lazyviewmodel.SceneProducer
import localplayer.BrightnessCollector
import localplayer.ControlsCollector
import localplayer.CurrentEpisodeCollector
import app.player.video.DelayedFlagSetter
import localplayer.DownloadVideoViewModel
import localplayer.DownloadViewModelInitializer
import localplayer.EpisodeListCollector
import localplayer.ErrorCollector
import localplayer.InsetsApplyJob
import localplayer.LoadingCollector
import app.player.video.ClockTextUpdater as LocalPlayerFunctions
import localplayer.NextEpisodeCollector
import localplayer.OrientationCollector
import localplayer.PipModeCollector
import app.player.video.PlayLocalVideoJob
import localplayer.PlaybackViewModel
import localplayer.PlaybackViewModelInitializer
import app.player.video.PlayerStateCollectJob
import app.player.video.PlayingCollectJob
import localplayer.PlayingCollector
import localplayer.PreviousEpisodeCollector
import app.player.video.ProgressLoopTicker
import app.player.video.QualityCollectJob
import localplayer.ReloadLocalVideoJob
import localplayer.ScaleCollector
import localplayer.ScrubbingFieldProvider
import localplayer.SpeedCollector
import localplayer.ThemeEventCollector
import localplayer.VideoInfoCollector
import localplayer.VideoListViewModel
import localplayer.VolumeCollector
import app.video.ui.DisplayOptionsFragment
import app.video.ui.EpisodeListFragment
import playeroptions.EpisodeSelectListener
import app.video.ui.PlaybackSpeedFragment
import app.player.jobs.BackPressHandler
import app.player.jobs.PipParamsBuilderProvider
import playerui.PlayerActionListener
import playerui.PlayerListener
import playerui.ViewModelStoreProducer
import receiver.ReceiverCompat
import android.app.Activity
import actions.PlayerActionHandler
import app.paging.GridSpacingDecoration as GridItemDecoration
import app.config.TimeFormatter
import top.calmetra.talnotia.player.CycVideoPlayer
import top.calmetra.talnotia.player.PlayerControls
import top.calmetra.talnotia.widget.HeightImageView
import top.calmetra.talnotia.widget.SingleLineTextView
import app.fragment.ViewModelLazyFactory
import viewtools.ViewReleaser

/**
 * Implements PlayerActionHandler through onPlayerAction, which maps the action strings put into
 * the picture-in-picture intents onto download and playback view-model calls.
 */
class LocalPlayerScene : BindingGroupScene<LocalPlayerBinding>(), PlayerActionHandler {
    /**
     * Looks up each required child in a fixed order and sets missingId just before each lookup.
     * The first lookup that returns null leaves the run block through return@run and falls through
     * to the throw, so the exception names exactly the view that is absent.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LocalPlayerBinding {
        val view = inflater.inflate(R.layout.local_player, container, false)
        // Always holds the id currently being looked up, so after an early exit it still names the
        // missing view.
        var missingId = R.id.infoLayout
        run {
            val infoLayout = DeviceFeatures.findChildViewById(view, missingId) as RelativeLayout? ?: return@run
            missingId = R.id.infoTitle
            val titleText =
                DeviceFeatures.findChildViewById(view, missingId) as top.calmetra.talnotia.widget.TextView? ?: return@run
            missingId = R.id.infoSubtitle
            val actionText =
                DeviceFeatures.findChildViewById(view, missingId) as top.calmetra.talnotia.widget.TextView? ?: return@run
            missingId = R.id.player
            val player = DeviceFeatures.findChildViewById(view, missingId) as CycVideoPlayer? ?: return@run
            missingId = R.id.coverImage
            val coverImage = DeviceFeatures.findChildViewById(view, missingId) as HeightImageView? ?: return@run
            missingId = R.id.episodeList
            val episodeList = DeviceFeatures.findChildViewById(view, missingId) as RecyclerView? ?: return@run
            missingId = R.id.episodeTitleText
            val episodeTitleText =
                DeviceFeatures.findChildViewById(view, missingId) as top.calmetra.talnotia.widget.TextView? ?: return@run
            missingId = R.id.videoNameText
            val videoNameText = DeviceFeatures.findChildViewById(view, missingId) as SingleLineTextView? ?: return@run
            missingId = R.id.divider
            val divider = DeviceFeatures.findChildViewById(view, missingId) ?: return@run
            missingId = R.id.sceneContainer
            val sceneContainer = DeviceFeatures.findChildViewById(view, missingId) as FrameLayout? ?: return@run
            missingId = R.id.playerInfoLayout
            // Only checked for presence and not passed to the binding; showPanel adds its panels
            // into this container by id, so the layout must contain it.
            DeviceFeatures.findChildViewById(view, missingId) as FrameLayout? ?: return@run
            // Reached only when every lookup succeeded; the root cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return LocalPlayerBinding(
                view as ConstraintLayout,
                infoLayout,
                titleText,
                actionText,
                player,
                coverImage,
                episodeList,
                episodeTitleText,
                videoNameText,
                divider,
                sceneContainer
            )
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @JvmField var autoPlay = true
    var isPlaying = false
    /** True while the gestures on the video are ignored (the player's touch listeners read it). */
    @JvmField var isSeeking = false
    @JvmField var lastProgressTime = 0L
    @JvmField var volumeOverride = -1f
    /**
     * Set in onCreate and read back in onDestroy. When the volume is fixed it holds the player's
     * own volume, otherwise the music stream's volume index as a float; null means onDestroy
     * leaves the volume alone.
     */
    var savedVolume: Float? = null
    @JvmField var screenBrightnessOverride = -1f
    /**
     * The window's screenBrightness as it was in onCreate, possibly -1 for no override; onDestroy
     * writes it back.
     */
    var savedBrightness: Float? = null
    /**
     * Assigned in onCreate before savedVolume is read and used again in onDestroy, so it must be
     * set before either runs.
     */
    lateinit var audioManager: AudioManager
    var isLocked = false
    /**
     * Gets its selection listener in onCreate and is attached to the episode grid in
     * initListeners.
     */
    val episodeAdapter = SelectableAdapter(2)
    /**
     * Built on first access in initListeners, where its value is cast to GridItemDecoration.
     */
    val itemDecoration = lazy(LocalPlayerFunctions(this, 1))
    @JvmField var inPipMode = false
    /**
     * Read by buildPipActions; false turns the previous button into a disabled action.
     */
    var hasPrevious = false
    @set:JvmName("setPlayingState") // isPlaying's setter is setPlaying
    var playing = true
    var hasNext = false

    /**
     * Starts at 16:9 to match the initial height set in initListeners; updateVideoSize replaces
     * both values with the video's pixel size once that size is known.
     */
    var videoWidthRatio = 16
    var videoHeightRatio = 9

    /**
     * Resolved on first use; getDownloadViewModel, downloadViewModel and viewModel all read this
     * same lazy and so return the same instance.
     */
    val downloadViewModelLazy: LazyViewModel<DownloadVideoViewModel> = AppUtils.createViewModelLazy(
        this,
        DownloadVideoViewModel::class,
        ViewModelStoreProducer(22, SceneProducer(this, 11)),
        ViewModelLazyFactory(DownloadViewModelInitializer, this, 5)
    )
    /**
     * Exposed both as getPlaybackViewModel and as playbackViewModel; both read this delegate.
     */
    val playerViewModel: PlaybackViewModel by AppUtils.createViewModelLazy(
        this,
        PlaybackViewModel::class,
        ViewModelStoreProducer(22, SceneProducer(this, 11)),
        ViewModelLazyFactory(PlaybackViewModelInitializer, this, 6)
    )
    /**
     * Passes null as the factory argument, unlike the download and playback view models, which use
     * the initializers.
     */
    val videoListViewModelLazy: LazyViewModel<VideoListViewModel> = AppUtils.createViewModelLazy(
        this,
        VideoListViewModel::class,
        ViewModelStoreProducer(19, SceneProducer(this, 9)),
        null
    )

    /**
     * Assigned in initListeners and cancelled unconditionally in onDestroy, so initListeners must
     * run first; reading a lateinit before it is assigned throws
     * UninitializedPropertyAccessException. progressJob follows the same rule.
     */
    lateinit var timeJob: Job
    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send suspends until a
     * receiver takes the value. It is also exposed as signalChannel.
     */
    val refreshChannel = Channel<Boolean>()
    lateinit var progressJob: Job

    /**
     * Lazy so that the builder, a class available from API 26, is created only when
     * updatePipParams passes its version check. The same builder is then reused on every later
     * call.
     */
    val pipParamsBuilder = lazy { PipParamsBuilderProvider(this, 1).invoke() as PictureInPictureParams.Builder }
    val actionReceiver = PlayerActionReceiver(6, this)

    /**
     * Reuses the panel scene already registered under each tag if one exists, otherwise builds a
     * fresh one, so the panels shown by showPanel keep the same instances.
     */
    val playerSpeedScene = findSceneByTag("player_speed") as PlaybackSpeedFragment? ?: PlaybackSpeedFragment()
    val playerScaleScene = findSceneByTag("player_scale") as DisplayOptionsFragment? ?: DisplayOptionsFragment()
    val videoListScene = findSceneByTag("video_list") as EpisodeListFragment? ?: EpisodeListFragment()

    // Reflective access to the time bar's dragging state
    val scrubbingField: Lazy<Field> = lazy(ScrubbingFieldProvider)

    /**
     * Goes through requireBinding, so it and playerControls are valid only while the binding
     * exists.
     */
    fun getPlayerView(): PlayerView = requireBinding().player.binding.playerView
    val playerControls: PlayerControls get() = requireBinding().player.binding.controls
    fun getPlaybackViewModel(): PlaybackViewModel =
        playerViewModel
    fun getDownloadViewModel(): DownloadVideoViewModel = downloadViewModelLazy.value
    fun getVideoListViewModel(): VideoListViewModel = videoListViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when a key is absent, so a missing id or index becomes 0.
        val id = requireArguments().getInt(ARGS_VIDEO_ID)
        val index = requireArguments().getInt(ARGS_VIDEO_INDEX)
        // Registering makes the @Download.onTaskComplete method taskComplete eligible for
        // callbacks. onStart registers again and onStop unregisters.
        Aria.download(this).register()

        episodeAdapter.setSelectListener(EpisodeSelectListener(this, 1))
        // Runs in lifecycleScope, so loading the video for this id and episode index is cancelled
        // together with the scene's lifecycle.
        lifecycleScope.launch { PlayLocalVideoJob(this@LocalPlayerScene, id, index).invoke() }

        // Content draws behind the system bars; the insets are applied in onFirstState and
        // onThirdState.
        CommonUtils.setDecorFitsSystemWindows(requireActivity().window, false)

        // Set volume key behavior
        requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC
        audioManager = requireApplicationContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Save original brightness and volume
        savedBrightness = requireActivity().window.attributes.screenBrightness
        // On devices with fixed volume the stream cannot be changed, so the player's own volume is
        // saved instead of the stream index.
        savedVolume = if (audioManager.isVolumeFixed) {
            (getPlayerView().player as ExoPlayer?)?.volume
        } else {
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        }

        DeviceFeatures.getBackPressedDispatcher(this).X(this, BackPressHandler(5, this))
        ReceiverCompat.register(
            requireActivity(),
            actionReceiver,
            IntentFilter(ACTION_MEDIA_CONTROL)
        )
    }

    /**
     * Both listeners are separate PlayerActionListener instances built with the same arguments.
     */
    override fun initViews() {
        requireBinding().player.actionListener = PlayerActionListener(this, 1)
        requireBinding().player.setControlListener(PlayerActionListener(this, 1))
    }

    /**
     * Fifteen collectors, each started separately through CommonUtils.launchRepeating with this
     * scene.
     */
    override fun initData() {
        CommonUtils.launchRepeating(this, VideoInfoCollector(this, null))
        CommonUtils.launchRepeating(this, EpisodeListCollector(this, null))
        CommonUtils.launchRepeating(this, CurrentEpisodeCollector(this, null))
        CommonUtils.launchRepeating(this, PreviousEpisodeCollector(this, null))
        CommonUtils.launchRepeating(this, NextEpisodeCollector(this, null))
        CommonUtils.launchRepeating(this, PlayingCollector(this, null))
        CommonUtils.launchRepeating(this, SpeedCollector(this, null))
        CommonUtils.launchRepeating(this, ScaleCollector(this, null))
        CommonUtils.launchRepeating(this, PipModeCollector(this, null))
        CommonUtils.launchRepeating(this, LoadingCollector(this, null))
        CommonUtils.launchRepeating(this, ErrorCollector(this, null))
        CommonUtils.launchRepeating(this, ControlsCollector(this, null))
        CommonUtils.launchRepeating(this, BrightnessCollector(this, null))
        CommonUtils.launchRepeating(this, VolumeCollector(this, null))
        CommonUtils.launchRepeating(this, OrientationCollector(this, null))
    }

    override fun onStartObserving() {
        // Started with launchOnce rather than launchRepeating like the collectors in initData.
        CommonUtils.launchOnce(this, ThemeEventCollector(this, null))
    }

    override fun initListeners() {
        // The player is created and attached here, so the player-dependent work below must come
        // after this assignment.
        val exoPlayer = ExoPlayer.Builder(requireSceneContext()).build()
        requireBinding().player.binding.playerView.player = exoPlayer

        // Starts at 16:9 of the shorter screen side. The division happens first and truncates: on
        // a 1080-pixel side, 1080 / 16 = 67, then 67 * 9 = 603 pixels rather than 607.
        getPlayerView().updateLayoutParams {
            height = minOf(
                resources.displayMetrics.heightPixels,
                resources.displayMetrics.widthPixels
            ) / 16 * 9
        }
        // Kept in timeJob so that onDestroy can cancel the ticker.
        timeJob = CommonUtils.launchTicker(lifecycleScope, LocalPlayerFunctions(this, 0))

        // Start progress update job
        progressJob = lifecycleScope.launch(block = ProgressLoopTicker(this, null))

        CommonUtils.launchRepeating(this, PlayerStateCollectJob(this, null))
        CommonUtils.launchRepeating(this, PlayingCollectJob(this, null))
        CommonUtils.launchRepeating(this, QualityCollectJob(this, null))

        // Rebind the battery view to this scene's lifecycle
        val batteryView = playerControls.binding.batteryView
        // Detaching the battery view from any earlier lifecycle first keeps it from being observed
        // by two lifecycles at once.
        batteryView.boundLifecycle?.removeObserver(batteryView)
        val sceneLifecycle = lifecycle
        batteryView.boundLifecycle = sceneLifecycle
        sceneLifecycle.addObserver(batteryView)

        val controlsBinding = requireBinding().player.binding.controls.binding
        // INVISIBLE hides these buttons but keeps their layout space, so the remaining controls do
        // not shift.
        controlsBinding.downloadButton.visibility = View.INVISIBLE
        controlsBinding.danmakuButton.visibility = View.INVISIBLE
        controlsBinding.shareButton.visibility = View.INVISIBLE
        controlsBinding.episodeButton.visibility = View.INVISIBLE

        val binding = requireBinding()
        val layoutManager = GridLayoutManager(requireSceneContext(), 2)
        val episodeList = binding.episodeList
        episodeList.layoutManager = layoutManager
        episodeList.addItemDecoration(itemDecoration.value as GridItemDecoration)
        // Tells the RecyclerView that adapter changes do not change its own size, which avoids a
        // relayout on each update.
        episodeList.setHasFixedSize(true)
        // With false, existing item views are kept for reuse instead of being removed and
        // recycled.
        episodeList.swapAdapter(episodeAdapter, false)

        (getPlayerView().player as ExoPlayer?)?.addListener(PlayerListener(this, 1))
    }

    override fun onFirstState(insets: Insets) {
        val episodeList = requireBinding().episodeList
        // Bottom padding is 10 dp plus the system bar inset; for example, if dpToPx gives 30 px
        // and the inset is 48 px, the padding is 78 px.
        val bottomPadding = CommonUtils.dpToPx(episodeList, 10) + insets.bottom
        episodeList.setPadding(
            episodeList.paddingLeft,
            episodeList.paddingTop,
            episodeList.paddingRight,
            bottomPadding
        )
    }

    override fun onThirdState(insets: Insets) {
        // Applies the insets inside a coroutine through InsetsApplyJob instead of directly on this
        // call.
        lifecycleScope.launch(block = InsetsApplyJob(insets, this, null))
    }

    @Download.onTaskComplete
    fun taskComplete(task: DownloadTask) {
        val viewModel = getDownloadViewModel()
        val videoId = viewModel.videoId
        // Launched in viewModelScope on the IO dispatcher, so the reload is tied to the view
        // model's lifetime and not to the scene's.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ReloadLocalVideoJob(viewModel, videoId, null))
    }

    override fun onDestroy() {
        ViewReleaser.release(requireBinding().player.binding.overlayView)
        timeJob.cancel()
        progressJob.cancel()
        // Pairs with the registration in onCreate, so the picture-in-picture actions reach the
        // scene while it is paused. Unregistering a receiver that is not registered throws
        // IllegalArgumentException, so the two must stay balanced.
        requireActivity().unregisterReceiver(actionReceiver)
        // Clearing the flag lets the screen turn off again once the player is gone.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The attributes are assigned back to the window because Window.setAttributes is what
        // applies the change; editing the returned object alone does not.
        savedBrightness?.let { brightness ->
            requireActivity().window.attributes =
                requireActivity().window.attributes.apply {
                    screenBrightness = brightness
                }
        }

        savedVolume?.let { volume ->
            if (audioManager.isVolumeFixed) {
                (getPlayerView().player as ExoPlayer?)?.volume = volume
            } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != volume.toInt()) {
                // Runs only when the current index differs from the saved one, so no extra volume
                // change or sound is made. The float is truncated: a saved 7.0 with a current
                // index of 5 sets the index to 7.
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    volume.toInt(),
                    AudioManager.FLAG_PLAY_SOUND
                )
            }
        }

        (getPlayerView().player as ExoPlayer?)?.release()
        // Runs after release so the PlayerView does not keep a released player; super.onDestroy
        // comes last, after every requireBinding call in this method.
        getPlayerView().player = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the unRegister in onStop, so download callbacks arrive only while the scene
        // is started or after onCreate.
        Aria.download(this).register()
    }

    override fun onStop() {
        super.onStop()
        Aria.download(this).unRegister()
    }

    override fun onEvent(theme: AppTheme) {
        // Each call builds new background drawables, so applying a theme again replaces the old
        // ones instead of tinting them.
        requireBinding().player.applyTheme(theme)

        val binding = requireBinding()
        val infoBackground = CommonUtils.createGradientDrawable(0, 0)
        infoBackground.setColor(theme.surfaceColor)
        binding.infoLayout.background = infoBackground

        val actionText = requireBinding().actionText
        val primaryColor = theme.primaryTextColor
        actionText.setTextColor(primaryColor)
        actionText.background = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
            setColor(theme.surfaceColor)
        }

        val secondaryColor = theme.secondaryTextColor
        requireBinding().titleText.setTextColor(secondaryColor)
        requireBinding().divider.setBackgroundColor(theme.dividerColor)
        requireBinding().videoNameText.setTextColor(primaryColor)
        requireBinding().episodeTitleText.setTextColor(secondaryColor)
        requireBinding().episodeList.background = CommonUtils.createGradientDrawable(0, 0).apply {
            setColor(theme.backgroundColor)
        }
    }

    fun buildRemoteAction(
        drawable: Int,
        title: String,
        action: String,
        enable: Boolean
    ): RemoteAction {
        // The action string rides in the EXTRA_ACTION extra on an intent whose action matches the
        // receiver's filter.
        val actionIntent = Intent().apply {
            this.action = ACTION_MEDIA_CONTROL
            putExtra(EXTRA_ACTION, action)
        }
        // The title is used as both the label and the content description. The request code is the
        // action's hash, so each distinct action gets its own PendingIntent; PendingIntent
        // identity ignores extras, so the actions would otherwise replace one another.
        // FLAG_IMMUTABLE keeps the intent's contents from being changed.
        val remoteAction = RemoteAction(
            Icon.createWithResource(requireSceneContext(), drawable),
            title,
            title,
            PendingIntent.getBroadcast(
                requireActivity(),
                action.hashCode(),
                actionIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        )
        // Disabled actions are still built, so the caller always has a full set of buttons.
        remoteAction.isEnabled = enable
        return remoteAction
    }

    override fun onPause() {
        super.onPause()
        val player = getPlayerView().player
        // Nothing happens when the player is missing or already paused; otherwise playback stops,
        // a GL surface is paused, and the controls are hidden.
        if (player != null && player.isPlaying) {
            (player as ExoPlayer).playWhenReady = false
            (getPlayerView().videoSurfaceView as? GLSurfaceView)?.onPause()
            getPlaybackViewModel().setControlsVisible(false)
        }
    }

    // Resizes the player view to the video's aspect ratio
    fun updateVideoSize() {
        // Returns early when no player has been attached yet.
        val player = getPlayerView().player as ExoPlayer? ?: return
        val videoSize = player.videoSize
        val videoWidth = videoSize.width
        val videoHeight = videoSize.height
        // Media3 reports a 0x0 size until the video size is known; skipping that case keeps the
        // previous ratio and height.
        if (videoWidth > 0 && videoHeight > 0) {
            videoWidthRatio = videoWidth
            videoHeightRatio = videoHeight
            // Scales the shorter screen side by height over width, multiplying before dividing: a
            // 1920x1080 video on a 1080-pixel side gives 1080 * 1080 / 1920 = 607 pixels, and a
            // 640x480 video gives 810.
            getPlayerView().updateLayoutParams {
                height = minOf(
                    resources.displayMetrics.heightPixels,
                    resources.displayMetrics.widthPixels
                ) * videoHeight / videoWidth
            }
        }
    }

    fun updateProgress() {
        val player = getPlayerView().player ?: return
        // Without this command the position and duration are not read, so the method stops here.
        if (!player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
            return
        }
        val exoPlayer = player as ExoPlayer
        val currentPosition = exoPlayer.currentPosition
        val duration = exoPlayer.duration
        // Leave the time bar alone while the user is dragging it
        if (!scrubbingField.value.getBoolean(playerControls.binding.timeBar)) {
            playerControls.binding.positionText.text =
                TimeFormatter.format(currentPosition.milliseconds)
            playerControls.binding.timeBar.setPosition(currentPosition)
            playerControls.binding.timeBar.setDuration(duration)
            // The time bar is enabled only once a real position and duration have been written to
            // it.
            playerControls.binding.timeBar.isEnabled = true
        }
        // Stops only when playback is not running and the state is ended or idle; a paused player
        // that is ready or buffering still goes on to launch DelayedFlagSetter.
        if (!player.isPlaying &&
            (exoPlayer.playbackState == Player.STATE_ENDED || exoPlayer.playbackState == Player.STATE_IDLE)
        ) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) { DelayedFlagSetter(this@LocalPlayerScene).invoke() }
    }

    fun updatePipParams() {
        // Runs only on API 26 and above. Params are pushed only while in picture-in-picture, using the
        // current hasPrevious, playing and hasNext.
        if (Build.VERSION.SDK_INT >= 26) {
            if (inPipMode) {
                val params = (pipParamsBuilder.value as PictureInPictureParams.Builder)
                    .setActions(buildPipActions())
                    .build()
                // Because the builder is shared, each call replaces the previous action list
                // before the params are pushed to the activity.
                requireActivity().setPictureInPictureParams(params)
            }
        }
    }

    /**
     * Always returns exactly three actions in the order previous, play-or-pause, next; only the
     * outer two are ever disabled, and the middle one always carries an action.
     */
    fun buildPipActions(): List<RemoteAction> {
        val actions = arrayListOf<RemoteAction>()

        // Previous button
        actions.add(
            buildRemoteAction(
                if (hasPrevious) R.drawable.ic_previous else R.drawable.ic_previous_disabled,
                if (hasPrevious) "上一集" else "不存在上一集",
                if (hasPrevious) CONTROL_TYPE_PREVIOUS else "",
                hasPrevious
            )
        )

        // Play/Pause button
        actions.add(
            if (playing) {
                buildRemoteAction(
                    R.drawable.ic_pause,
                    "暂停",
                    CONTROL_TYPE_PAUSE,
                    true
                )
            } else {
                buildRemoteAction(
                    R.drawable.ic_play,
                    "播放",
                    CONTROL_TYPE_PLAY,
                    true
                )
            }
        )

        // Next button
        actions.add(
            buildRemoteAction(
                if (hasNext) R.drawable.ic_next else R.drawable.ic_next_disabled,
                if (hasNext) "下一集" else "不存在下一集",
                if (hasNext) CONTROL_TYPE_NEXT else "",
                hasNext
            )
        )

        return actions
    }


    // ---- members the player's listeners and jobs read ----

    /** True while fullscreen (landscape): the back key leaves it. */
    @JvmField
    var isDragging = false
    /** True while the controls are shown (a single tap hides them, or shows them). */
    @JvmField
    var pipEnabled = false

    /** The view models under the names the player's listeners and jobs use. */
    @get:JvmName("downloadViewModelValue")
    val downloadViewModel: DownloadVideoViewModel get() = downloadViewModelLazy.value
    @get:JvmName("playbackViewModelValue")
    val playbackViewModel: PlaybackViewModel get() = playerViewModel
    @get:JvmName("videoListViewModelValue")
    val videoListViewModel: VideoListViewModel get() = videoListViewModelLazy.value
    /** The episode view model, which PlayLocalVideoJob loads the episodes into. */
    @get:JvmName("episodeViewModel")
    val viewModel: DownloadVideoViewModel get() = downloadViewModelLazy.value

    /** One value per second of playback: each one refreshes the progress (ProgressLoopTicker). */
    val signalChannel: Channel<Boolean> get() = refreshChannel

    /** Short messages to the user. */
    val messageView: SceneToaster get() = toaster()

    /**
     * Each call builds a new SceneToaster for the current activity, so messageView also gives a
     * new instance on every read.
     */
    fun toaster(): SceneToaster = SceneToaster(requireActivity())

    /** The activity hosting the scene. */
    val hostActivity: Activity get() = requireActivity()

    /**
     * Returns the hosting activity itself, which is also the context the ExoPlayer and the grid
     * layout manager are built with.
     */
    fun requireSceneContext(): Context = requireActivity()

    fun requireApplicationContext(): Context = requireActivity().applicationContext

    /** Takes the video's size as its ratio (the player is ready); fullscreen keeps its size. */
    fun applyVideoSize() {
        // While isDragging is true the player view keeps its current size; otherwise it is resized
        // to the video's ratio.
        if (!isDragging) {
            updateVideoSize()
        }
    }

    /** Opens the side panel [panel] in the panel layer, or shows it again when it is added. */
    fun showPanel(panel: h_2, tag: String) {
        // When g0 returns false the panel is added with Y into the playerInfoLayout container
        // under the given tag; when it returns true, show is called instead.
        if (!g0(panel)) {
            Y(top.calmetra.talnotia.R.id.playerInfoLayout, panel, tag)
        } else {
            show(panel)
        }
    }

    /** Hides the side panel [panel] if it is shown. */
    fun hidePanel(panel: h_2) {
        // hide is called only when h0 returns true for the panel.
        if (h0(panel)) {
            hide(panel)
        }
    }

    /** Runs a picture-in-picture action: prev, next, play, pause, or clone (close). */
    override fun onPlayerAction(action: String?) {
        // Compares against the same constants buildRemoteAction stores; null and any unmatched
        // string do nothing.
        when (action) {
            CONTROL_TYPE_PREVIOUS -> getDownloadViewModel().playPrevious()
            CONTROL_TYPE_NEXT -> getDownloadViewModel().playNext()
            CONTROL_TYPE_PLAY -> getPlaybackViewModel().setPlaying(true)
            CONTROL_TYPE_PAUSE -> getPlaybackViewModel().setPlaying(false)
            "clone" -> requireActivity().finish()
        }
    }

    companion object {
        /**
         * Argument keys read in onCreate; both values are read with getInt.
         */
        private const val ARGS_VIDEO_ID = "video_id"
        private const val ARGS_VIDEO_INDEX = "video_index"
        /**
         * Must match both the IntentFilter registered in onCreate and the intent built in
         * buildRemoteAction.
         */
        private const val ACTION_MEDIA_CONTROL = "net.duohuo.cyc.PLAYER_BOARD"
        /**
         * The extra key under which buildRemoteAction stores the action string.
         */
        private const val EXTRA_ACTION = "action"
        /**
         * These four values must equal the branches in onPlayerAction, or the matching button does
         * nothing.
         */
        private const val CONTROL_TYPE_PREVIOUS = "prev"
        private const val CONTROL_TYPE_NEXT = "next"
        private const val CONTROL_TYPE_PLAY = "play"
        private const val CONTROL_TYPE_PAUSE = "pause"

        /** The scene's panel view model (the side panels' open flags). */
        @JvmStatic
        fun videoListViewModelOf(scene: LocalPlayerScene): VideoListViewModel = scene.getVideoListViewModel()
    }
}
