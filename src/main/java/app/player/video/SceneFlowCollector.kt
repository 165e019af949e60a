package app.player.video

import android.content.pm.ActivityInfo
import android.text.format.Formatter
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.media3.common.Player
import coil.load
import com.bytedance.scene.h_2
import download.LocalItem
import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.R
import top.calmetra.talnotia.scene.video.LocalPlayerScene

/**
 * One collector type shared by the local player scene's flows; [kind] selects which flow it
 * serves: 0 the video's record (local_table row), 1 has a previous episode, 2 has a next episode,
 * 3 picture-in-picture, 4 loading, 5 muted, 6 the video's title, 7 its cover, 8 the downloaded
 * size, 9 fullscreen, 10 the play state, 11 the controls shown, 12 the speed, 13 the picture
 * scale, 14-16 the episode, scale and speed panels open, 17 the downloaded episodes.
 */
class SceneFlowCollector(private val scene: LocalPlayerScene, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val binding = scene.requireBinding()
        val controls = scene.playerControls
        when (kind) {
            0 -> {
                val record = value as LocalItem? ?: return
                binding.videoNameText.text = record.title
                controls.binding.title.text = record.title
                binding.coverImage.load(record.cover)
            }
            1 -> {
                scene.hasPrevious = value as Boolean
                controls.binding.previousButton.isVisible = value
                scene.updatePipParams()
            }
            2 -> {
                scene.hasNext = value as Boolean
                controls.binding.nextButton.isVisible = value
                scene.updatePipParams()
            }
            // Controls are hidden while in picture-in-picture and shown again when it ends.
            3 -> {
                scene.inPipMode = value as Boolean
                controls.isVisible = !value
            }
            4 -> binding.player.overlay.indicator.isVisible = value as Boolean
            5 -> player()?.volume = if (value as Boolean) 0f else 1f
            6 -> {
                val title = value as String? ?: return
                binding.videoNameText.text = title
                controls.binding.title.text = title
            }
            7 -> {
                val cover = value as String? ?: return
                binding.coverImage.load(cover)
            }
            8 -> {
                val size = value as Long? ?: return
                binding.titleText.text = "已下载 " + Formatter.formatFileSize(scene.requireSceneContext(), size)
            }
            9 -> applyFullscreen(value as Boolean)
            10 -> {
                val playing = value as Boolean
                controls.binding.playButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        controls.context,
                        if (playing) R.drawable.baseline_pause_24 else R.drawable.baseline_play_arrow_24
                    )
                )
                scene.playing = playing
                scene.isPlaying = playing
                player()?.playWhenReady = playing
                val window = scene.requireActivity().window
                if (playing) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                scene.updatePipParams()
            }
            11 -> {
                scene.pipEnabled = value as Boolean
                controls.setPlaying(value)
            }
            12 -> player()?.setPlaybackSpeed((value as Number).toFloat())
            13 -> scene.getPlayerView().resizeMode = (value as Number).toInt()
            14 -> togglePanel(scene.videoListScene, "video_list", value as Boolean)
            15 -> togglePanel(scene.playerScaleScene, "player_scale", value as Boolean)
            16 -> togglePanel(scene.playerSpeedScene, "player_speed", value as Boolean)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val tasks = value as List<TaskItem>
                scene.episodeAdapter.submitList(tasks)
                binding.actionText.text = "共${tasks.size}集"
            }
        }
    }

    /**
     * The layer over the player closes the open panels when touched; it takes touches only while
     * a panel is open.
     */
    private fun togglePanel(panel: h_2, tag: String, open: Boolean) {
        if (open) {
            scene.showPanel(panel, tag)
        } else {
            scene.hidePanel(panel)
        }
        val model = scene.videoListViewModel
        val dismiss = scene.requireBinding().sceneContainer
        dismiss.setOnClickListener { model.closeAll() }
        dismiss.isClickable = model.anyShown
    }

    /**
     * Fullscreen turns the screen to landscape, hides the system bars and lets the player fill
     * the screen; leaving it goes back to portrait with the player at the video's ratio.
     */
    private fun applyFullscreen(fullscreen: Boolean) {
        if (fullscreen != scene.isDragging) {
            scene.isDragging = fullscreen
            val activity = scene.requireActivity()
            activity.requestedOrientation = if (fullscreen) {
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            val controller = WindowInsetsControllerCompat(activity.window, scene.requireBinding().root)
            if (fullscreen) {
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
            scene.requireBinding().player.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = if (fullscreen) null else "16:9"
                bottomToBottom = if (fullscreen) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            }
            if (fullscreen) {
                scene.getPlayerView().updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
            } else {
                scene.getPlayerView().updateLayoutParams {
                    height = minOf(scene.resources.displayMetrics.heightPixels, scene.resources.displayMetrics.widthPixels) /
                        scene.videoWidthRatio * scene.videoHeightRatio
                }
                scene.updateVideoSize()
            }
        }
        scene.playerControls.setFullscreen(fullscreen)
    }

    private fun player(): Player? = scene.getPlayerView().player
}

/**
 * Plays the episode file at the path the episode view model chose: the player takes it as a new
 * item and starts once it is ready; the episode grid and the controls show which one it is.
 */
class PathStateCollector(private val scene: LocalPlayerScene) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val path = value ?: return
        val model = scene.getDownloadViewModel()
        val item = model.taskListState.value.firstOrNull { it.path == path }
        val adapter = scene.episodeAdapter
        adapter.selectedPosition = model.selectedIndex
        adapter.notifyDataSetChanged()
        scene.playerControls.binding.description.text = item?.title ?: ""
        val player = scene.getPlayerView().player ?: return
        player.stop()
        player.setMediaItem(androidx.media3.common.MediaItem.fromUri(android.net.Uri.fromFile(java.io.File(path))))
        scene.autoPlay = true
        player.prepare()
    }
}
