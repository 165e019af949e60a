/*
 * Drives the player scene from flow values. The top-level function shows each eventFlow message
 * through the toaster and, returning Nothing, never finishes normally. The PlayerEventCollector
 * class is one FlowCollector whose fixed kind decides how every value is applied. emit casts the
 * value to the type its kind expects and passes it to applyInt, applyText or applyBoolean, which
 * switch on kind again; it handles series changes, speed, danmaku data and reply navigation
 * itself. The steps share state through scene fields such as danmakuConfig, isPlaying, hasNext,
 * hasPrevious and isSeeking. They reach the media player only through player(), so player steps
 * are skipped while none is attached.
 */
package app.player.jobs

import app.util.dpToPx
import app.network.model.VideoPlayUrl as Series
import app.transition.RetryAction
import androidx.core.content.ContextCompat as ResourceUtils
import app.comment.CommentInfo as CommentReply
import app.comment.CommentReplyFragment
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import coil.load
import com.kuaishou.akdanmaku.data.DanmakuItemData
import top.calmetra.talnotia.R
import top.calmetra.talnotia.player.PlayerScene
import top.calmetra.talnotia.widget.PlayerTab
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect events.
 */

suspend fun PlayerScene.PlayerEventCollector(): Nothing = videoViewModel.run {
    // Each message is shown to the user, in order.
    eventFlow.collect { toaster().show(it) }
}

/**
 * One collector type shared by the player scene's flows; [kind] selects which flow it serves.
 */
internal class PlayerEventCollector(
    private val scene: PlayerScene,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Each kind expects one value type, and a value of another type makes the cast throw. Null
     * also throws for every listed kind. Kinds not listed, such as 19, fall through to
     * replyNavigation, which accepts null.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Numeric kinds accept any Number and truncate it to Int, so 2.9 becomes 2.
            0 -> applyInt((value as Number).toInt())
            11 -> applyInt((value as Number).toInt())
            13 -> applyInt((value as Number).toInt())
            15 -> applyInt((value as Number).toInt())
            9 -> applyText(value as String)
            10 -> applyText(value as String)
            12 -> applyText(value as String)
            1 -> applyBoolean(value as Boolean)
            7 -> applyBoolean(value as Boolean)
            2 -> applyBoolean(value as Boolean)
            3 -> applyBoolean(value as Boolean)
            // Switching series sets playWhenReady before stop and prepare, so the new item plays
            // once it is ready. The danmaku is stopped and cleared so old comments do not carry
            // over. With no player attached nothing happens, not even the danmaku reset.
            8 -> {
                val series = value as Series
                player()?.let { player ->
                    player.playWhenReady = true
                    player.stop()
                    val danmaku = scene.danmakuPlayer
                    danmaku.stop()
                    val danmakuManager = scene.danmakuPlayer
                    danmakuManager.clear()
                    val source = MediaItem.fromUri(series.url)
                    player.setMediaItem(source)
                    scene.mediaItemChanged = true
                    player.prepare()
                    scene.getPlayerViewModel().setControlsEnabled(false)
                    // Only an inactive scene turns auto resume off; an active scene keeps its
                    // current setting.
                    if (!scene.isActive()) {
                        scene.getPlayerViewModel().setAutoResume(false)
                    }
                }
            }
            4 -> applyBoolean(value as Boolean)
            5 -> applyBoolean(value as Boolean)
            6 -> applyBoolean(value as Boolean)
            // The danmaku always gets the speed, but the player gets it only when attached;
            // emitting 1.5 sets both to 1.5f.
            14 -> {
                val speed = (value as Number).toDouble()
                player()?.let { player ->
                    player.setPlaybackSpeed(speed.toFloat())
                }
                val danmaku = scene.danmakuPlayer
                danmaku.updatePlaySpeed(speed.toFloat())
            }
            16 -> applyBoolean(value as Boolean)
            // Because of erasure the cast checks only that the value is a List, so a wrong element
            // type fails later, where the items are read.
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val data = value as List<DanmakuItemData>
                val danmaku = scene.danmakuPlayer
                danmaku.updateData(data)
            }
            18 -> applyBoolean(value as Boolean)
            else -> replyNavigation(value as CommentReply?)
        }
    }

    /**
     * Kinds 0, 11 and 13 receive hundredths: 250 becomes 2.5f in a copied config. The copy is
     * stored on the scene first and then pushed to the danmaku player, so both hold the same
     * instance.
     */
    private suspend fun applyInt(value: Int) {
        when (kind) {
            0 -> {
                scene.danmakuConfig = scene.danmakuConfig.copy(scrollDuration = value / 100f)
                scene.danmakuConfig.also { scene.danmakuPlayer.updateConfig(it) }
            }
            11 -> {
                scene.danmakuConfig = scene.danmakuConfig.copy(topBottomDuration = value / 100f)
                scene.danmakuConfig.also { scene.danmakuPlayer.updateConfig(it) }
            }
            13 -> {
                scene.danmakuConfig = scene.danmakuConfig.copy(scaleTextSize = value / 100f)
                scene.danmakuConfig.also { scene.danmakuPlayer.updateConfig(it) }
            }
            else -> {
                // Kind 15 passes the Int through unchanged, so its flow must emit
                // AspectRatioFrameLayout resize mode values.
                scene.getPlayerView().resizeMode = value
            }
        }
    }

    /**
     * Kind 12, and any other kind that reaches here, loads the string into the cover image with
     * Coil.
     */
    private suspend fun applyText(value: String) {
        when (kind) {
            9 -> scene.getPlayerViewModelForText().setText(value)
            10 -> scene.getPlayerControlsViewModel().binding.title.text = value
            else -> scene.requireBinding().binding.overlay.cover.load(value)
        }
    }

    /**
     * Visibility kinds set isVisible directly; the other kinds also record the value on the scene
     * before updating the views.
     */
    private suspend fun applyBoolean(value: Boolean) {
        when (kind) {
            1 -> scene.requireBinding().binding.overlay.indicator.isVisible = value
            // hasNext and hasPrevious each drive both the button visibility and the
            // picture-in-picture update.
            4 -> {
                scene.hasNext = value
                scene.getPlayerControlsViewModel().binding.nextButton.isVisible = value
                scene.updatePictureInPicture(hasNext = value)
            }
            5 -> {
                scene.hasPrevious = value
                scene.getPlayerControlsViewModel().binding.previousButton.isVisible = value
                scene.updatePictureInPicture(hasPrevious = value)
            }
            // The controls are disabled while picture-in-picture is on and enabled again when it
            // is off.
            6 -> {
                scene.pipEnabled = value
                scene.getPlayerViewModel().setControlsEnabled(!value)
            }
            7 -> scene.requireBinding().binding.overlay.notice.isVisible = value
            3 -> {
                scene.seeking = value
                scene.getPlayerControlsViewModel().setPlaying(value)
            }
            16 -> updateCommentDrawerVisibility(value)
            // Kind 2 is the play state: the button shows pause while playing and play otherwise.
            2 -> {
                val controls = scene.getPlayerControlsViewModel()
                controls.binding.playButton.setImageDrawable(
                    ResourceUtils.getDrawable(
                        controls.context,
                        if (value) R.drawable.baseline_pause_24 else R.drawable.baseline_play_arrow_24
                    )
                )
                scene.isPlaying = value
                scene.updatePictureInPicture(isPlaying = value)
                // Starting playback hides the cover, starts the danmaku with the current config
                // and keeps the screen on, but only when a player is attached. Stopping always
                // clears the keep-screen-on flag and pauses the danmaku, and it pauses the player
                // if one is present.
                if (value) {
                    val cover = scene.requireBinding().binding.overlay.cover
                    if (cover.visibility != View.GONE) {
                        cover.visibility = View.GONE
                    }
                    player()?.let { player ->
                        val danmaku = scene.danmakuPlayer
                        danmaku.start(scene.danmakuConfig)
                        player.playWhenReady = true
                        scene.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                } else {
                    scene.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    val danmaku = scene.danmakuPlayer
                    danmaku.pause()
                    player()?.let { player ->
                        player.playWhenReady = false
                    }
                }
            }
            18 -> {
                // Switches between fullscreen landscape and the portrait layout
                if (value != scene.isSeeking) {
                    scene.isSeeking = value
                    val requestedOrientation = if (value) {
                        ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    val window = scene.requireActivity().window
                    // The controller is built from the window and the binding view to show or hide
                    // the system bars.
                    val controller = WindowInsetsControllerCompat(window, scene.requireBinding().binding)
                    scene.requireActivity().requestedOrientation = requestedOrientation
                    if (scene.isSeeking) {
                        // In fullscreen the bars are hidden but can be revealed briefly by a
                        // swipe.
                        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        controller.hide(WindowInsetsCompat.Type.systemBars())
                    } else {
                        controller.show(WindowInsetsCompat.Type.systemBars())
                    }
                    // In fullscreen the root and the overlay layer fill the parent and pin their
                    // bottom to it; otherwise they wrap their content and drop the bottom
                    // constraint.
                    val rootParams = scene.requireBinding().binding.layoutParams as ConstraintLayout.LayoutParams
                    rootParams.height = if (value) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                    rootParams.bottomToBottom = if (value) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
                    scene.requireBinding().binding.layoutParams = rootParams

                    val speedInfoParams = scene.requireBinding().binding.overlay.layer.layoutParams as ConstraintLayout.LayoutParams
                    speedInfoParams.height = if (value) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                    speedInfoParams.bottomToBottom = if (value) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
                    scene.requireBinding().binding.overlay.layer.layoutParams = speedInfoParams

                    val playerView = scene.getPlayerView()
                    val playerViewParams = playerView.layoutParams as ConstraintLayout.LayoutParams
                    playerViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    playerViewParams.bottomToBottom = if (value) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
                    // Fullscreen uses MATCH_PARENT. Portrait uses updatePlayerHeight when the
                    // video size is known and non-zero, and otherwise the fallback, where integer
                    // division comes first: a shorter side of 1080 at a 16:9 ratio gives 1080 / 16
                    // * 9 = 67 * 9 = 603.
                    if (value) {
                        playerViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    } else if (player()?.videoSize != null &&
                        player()?.videoSize!!.height > 0 &&
                        player()?.videoSize!!.width > 0
                    ) {
                        scene.updatePlayerHeight()
                    } else {
                        // Fall back to the default aspect ratio on the shorter screen side
                        playerViewParams.height = scene.resources.displayMetrics.heightPixels
                            .coerceAtMost(scene.resources.displayMetrics.widthPixels) /
                            scene.videoRatioWidth * scene.videoRatioHeight
                    }
                    // Reassigning the params makes the view lay out again with the new size.
                    playerView.layoutParams = playerViewParams
                }
                // setFullscreen and every step below run on each emission, even when the guard
                // above found no change.
                scene.getPlayerControlsViewModel().setFullscreen(value)

                // Entering fullscreen closes the download and url-list sheets, the more-info panel
                // and any open reply drawer, and restores the user's chosen resize mode. Leaving
                // fullscreen always forces FIT.
                if (value) {
                    // Each settings call is made only when its panel is found showing.
                    if (scene.isShowing(scene.downloadScene)) {
                        scene.getSettingsViewModel().setSeeking(false)
                    }
                    if (scene.isShowing(scene.urlListScene)) {
                        scene.getSettingsViewModel().setLocked(false)
                    }
                    if (scene.isShowing(scene.moreInfoScene)) {
                        scene.getSettingsViewModel().setBuffering(false)
                    }
                    // The reply drawer is looked up by its child_comment tag. Clearing errorState
                    // is the same action the drawer's own onClose runs.
                    if (scene.findSceneByTag("child_comment") as CommentReplyFragment? != null) {
                        scene.getSettingsViewModel().errorState.value = null
                    }
                    // The stored resize mode is read as any Number and truncated to Int.
                    val nextResizeMode = (scene.getPlayerViewModel().resizeMode.value as Number).toInt()
                    scene.getPlayerView().resizeMode = nextResizeMode
                } else {
                    scene.getPlayerView().resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
            }
        }
    }

    /**
     * A non-null reply opens a new reply drawer, built from the reply's id, nickname, content,
     * portrait and time. Any existing child_comment drawer is removed with the close animation
     * first. The new one is then added under the same tag and container. A null reply only closes
     * the current drawer.
     */
    private fun replyNavigation(reply: CommentReply?) {
        if (reply != null) {
            val replyFragment = CommentReplyFragment().apply {
                arguments = Bundle().apply {
                    putInt("parent_comment_id", reply.id)
                    putString("parent_comment_nickname", reply.nickname)
                    putString("parent_comment_content", reply.content)
                    putString("parent_comment_user_portrait", reply.userPortrait)
                    putLong("parent_comment_time", reply.time)
                }
                // Closing the drawer clears errorState, the same value that entering fullscreen
                // clears.
                onClose = { scene.getSettingsViewModel().errorState.value = null }
            }
            (scene.findSceneByTag("child_comment") as CommentReplyFragment?)?.let { existing ->
                scene.remove(existing, RetryAction(R.anim.player_comment_drawer_close_anim, 6, existing))
            }
            scene.add(
                R.id.child_comment,
                replyFragment,
                "child_comment",
                R.anim.player_comment_drawer_open_anim
            )
        } else {
            (scene.findSceneByTag("child_comment") as CommentReplyFragment?)?.let { fragment ->
                scene.remove(fragment, RetryAction(R.anim.player_comment_drawer_close_anim, 6, fragment))
            }
        }
    }

    /**
     * Kind 16 widens the tab, turns the settings button into a close button, shows the two drawer
     * actions and shows the tab mask. The actions use INVISIBLE rather than GONE, so they keep
     * their space while hidden.
     */
    private fun updateCommentDrawerVisibility(showing: Boolean) {
        val binding = scene.requireBinding()
        val settingTab = binding.playerTab
        adjustDrawerState(settingTab, showing)
        val controls = scene.getPlayerControlsViewModel()
        val controlsBinding = controls.binding
        controlsBinding.settingButton.setImageDrawable(
            ResourceUtils.getDrawable(
                controls.context,
                if (showing) R.drawable.baseline_close_24 else R.drawable.baseline_settings_24
            )
        )
        controlsBinding.drawerActionPrimary.visibility = if (showing) View.VISIBLE else View.INVISIBLE
        controlsBinding.drawerActionSecondary.visibility = if (showing) View.VISIBLE else View.INVISIBLE
        scene.requireBinding().binding.overlay.tabMask.isVisible = showing
    }

    /**
     * Collapsed, the tab is 42dp wide, with its label gone and a left arrow. Open, it is 144dp
     * wide, with the label shown and a right arrow. The width is set on the existing params, which
     * are then reassigned so the container lays out again.
     */
    private fun adjustDrawerState(drawerTab: PlayerTab, opening: Boolean) {
        val tabBinding = drawerTab.binding
        val layoutParams = tabBinding.container.layoutParams
        if (!opening) {
            (layoutParams as ViewGroup.MarginLayoutParams).width = drawerTab.dpToPx(42)
            tabBinding.container.layoutParams = layoutParams
            tabBinding.label.visibility = View.GONE
            (tabBinding.icon as ImageView).setImageDrawable(ResourceUtils.getDrawable(drawerTab.context, R.drawable.baseline_double_arrow_left_16))
        } else {
            (layoutParams as ViewGroup.MarginLayoutParams).width = drawerTab.dpToPx(144)
            tabBinding.container.layoutParams = layoutParams
            tabBinding.label.visibility = View.VISIBLE
            (tabBinding.icon as ImageView).setImageDrawable(ResourceUtils.getDrawable(drawerTab.context, R.drawable.baseline_double_arrow_right_16))
        }
    }

    /**
     * This is null while the player view has no player, which turns the player steps in emit and
     * applyBoolean into no-ops.
     */
    private fun player(): Player? {
        return scene.getPlayerView().player
    }
}
