/*
 * One FlowCollector type serves many unrelated pipelines. The integer mode is fixed at
 * construction and picks the branch that each emit runs. Target and argument are cast to whatever
 * that branch needs, so pairing a mode with the wrong objects fails with ClassCastException on the
 * first value. Some branches transform a value and pass it to a downstream collector held in
 * target. Others end the chain by updating a player or download screen. The class keeps no mutable
 * fields of its own, so any counter or flag lives in a Ref passed as the argument and lasts across
 * the emits of one collection.
 */
package app.player.flow

import top.calmetra.talnotia.R
import androidx.lifecycle.viewModelScope
import app.danmaku.DanmakuSendCallback
import app.danmaku.SendDanmakuTask
import app.util.dpToPx
import app.download.scene.CacheProgressTask
import app.download.scene.DownloadState
import app.download.scene.LocalDownloadScene
import app.download.scene.UiDownloadItem
import app.danmaku.ColorMessage as DanmakuInput
import app.paging.ColorTheme
import app.player.info.VideoInfoFragment
import app.shape.roundedDrawable
import model.DownloadTask as TaskInfo
import app.download.scene.LocalHeader
import app.download.scene.IdleResult
import app.download.scene.RunningGroup
import app.download.scene.ErrorGroup
import app.download.scene.WaitingGroup
import app.download.scene.StoppedGroup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import top.calmetra.talnotia.player.PlayerScene
import top.calmetra.talnotia.player.VideoViewModel
import top.calmetra.talnotia.scene.download.RunViewModel
import top.calmetra.talnotia.widget.SingleLineTextView

/** Collector whose behaviour is picked by [mode]; [target] and [argument] depend on the mode. */
class FlowDispatcher(val mode: Int, val target: Any, val argument: Any) :
    FlowCollector<Any?> {

    /**
     * Builds mode 2, where emitted values are counts and the flag records whether START has
     * already been sent downstream.
     */
    constructor(started: Ref.BooleanRef, downstream: FlowCollector<Any?>) : this(2, downstream, started)

    override suspend fun emit(value: Any?) {
        // Only modes 0 to 4, 6 and 7 have their own branches; any other mode value reaches the
        // final list-mapping branch.
        when (mode) {
            // The suspend side action runs first, and the value is forwarded only after it
            // returns, so an action that throws keeps the value from reaching downstream.
            0 -> {
                (argument as suspend (Any?) -> Any?)(value)
                (target as FlowCollector<Any?>).emit(value)
            }
            1 -> {
                val state = argument as Ref.IntRef
                // This is a post-increment, so the first value gets index 0 and the shared counter
                // then holds 1. After index Int.MAX_VALUE the counter wraps negative, and the next
                // value throws instead of being emitted.
                val index = state.element++
                if (index < 0) throw ArithmeticException("Index overflow has happened")
                (target as FlowCollector<Any?>).emit(IndexedValue(index, value))
            }
            2 -> {
                val started = argument as Ref.BooleanRef
                // START is sent at most once per flag. For example, the counts 0, 1, 2, 0 emit
                // START only on the 1, and this branch never emits any stop command.
                if ((value as Number).toInt() > 0 && !started.element) {
                    started.element = true
                    (target as FlowCollector<Any?>).emit(SharingCommand.START)
                }
            }
            3 -> {
                val input = value as DanmakuInput
                val host = target as PlayerScene
                // With no player attached, the value is dropped without a toast.
                val player = host.getPlayerView().player
                if (player != null) {
                    val scope = argument as CoroutineScope
                    // The send is launched only when the player reports this command as available;
                    // otherwise the user gets a toast instead.
                    if (player.isCommandAvailable(16)) {
                        val model = host.getVideoViewModel()
                        val text = input.text
                        val color = input.color
                        // The playback position is in whole seconds and truncated, so 65432 ms
                        // becomes "65".
                        val time = (player.currentPosition / 1000).toString()
                        val callback = DanmakuSendCallback(scope, player, input, host)
                        // The send runs on Dispatchers.IO in the view model's scope, so it is
                        // cancelled with the view model rather than with this collector. The
                        // callback receives the caller's scope, the player, the original input and
                        // the scene.
                        model.viewModelScope.launch(
                            Dispatchers.IO,
                            block = SendDanmakuTask(model, text, color, time, callback, null)
                        )
                    } else {
                        host.getNotifier().toast("视频还未加载好，不能发送弹幕")
                    }
                }
            }
            // The value is passed as a Long to the target function, and then the success text goes
            // out through the view model's event channel. If the function throws, no success
            // message is sent.
            4 -> {
                (target as (Long) -> Any?)((value as Number).toLong())
                (argument as VideoViewModel).eventChannel.emit("发送成功")
            }
            6 -> {
                val fragment = target as VideoInfoFragment
                val theme = argument as ColorTheme
                // True applies theme-colored icon, text and background with the unfavorite title.
                // False applies a red background, secondary-color icon and text, and the favorite
                // title. Both build the background with roundedDrawable, using 8 dp converted to
                // pixels for the action item.
                if (value as Boolean) {
                    fragment.getBinding().actionItem.setIconTint(theme.themeColor)
                    (fragment.getBinding().actionItem.binding.title as SingleLineTextView)
                        .setTextColor(theme.themeColor)
                    fragment.getBinding().actionItem.binding.root.background =
                        roundedDrawable(theme.themeColor, 0, dpToPx(fragment.getBinding().actionItem, 8))
                    fragment.getBinding().actionItem.setTitle(fragment.getString(R.string.player_unfavorite))
                } else {
                    fragment.getBinding().actionItem.binding.root.background =
                        roundedDrawable(theme.redColor, 0, dpToPx(fragment.getBinding().actionItem, 8))
                    fragment.getBinding().actionItem.setIconTint(theme.secondTextColor)
                    (fragment.getBinding().actionItem.binding.title as SingleLineTextView)
                        .setTextColor(theme.secondTextColor)
                    fragment.getBinding().actionItem.setTitle(fragment.getString(R.string.player_favorite))
                }
            }
            7 -> {
                val state = value as LocalHeader
                val scene = target as LocalDownloadScene
                // Idle is matched by equality against the IdleResult object and hides both header
                // views. Any other state binds the header with a status label for its group.
                if (state == IdleResult) {
                    scene.requireBinding().headerLayout.visibility = 8
                    scene.requireBinding().actionText.visibility = 8
                } else {
                    // A header state outside these four groups throws
                    // NoWhenBranchMatchedException.
                    when (state) {
                        is RunningGroup -> {
                            // Only a running group also launches CacheProgressTask in the argument
                            // scope. Each running emission starts another task, and this branch
                            // cancels none of them.
                            LocalDownloadScene.bindHeader(scene, state.task.cover, state.task.title, "正在缓存", state.size)
                            (argument as CoroutineScope).launch(block = CacheProgressTask(scene, state.task, null))
                        }
                        is ErrorGroup -> LocalDownloadScene.bindHeader(scene, state.task.cover, state.task.title, "发生错误", state.size)
                        is WaitingGroup -> LocalDownloadScene.bindHeader(scene, state.task.cover, state.task.title, "排队中", state.size)
                        is StoppedGroup -> LocalDownloadScene.bindHeader(scene, state.task.cover, state.task.title, "已暂停", state.size)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                // Each emitted task list becomes a list of UI items in the same order, and an
                // empty list is forwarded as an empty list.
                val vm = argument as RunViewModel
                val items = (value as List<TaskInfo>).map {
                    // The runner state is read once per task at mapping time, so later progress
                    // changes show up only when a new list is emitted.
                    val progress = vm.runner.stateFlow(it.id).value
                    UiDownloadItem(it.title, it.subtitle, it.videoId, it.videoIndex, it.id, it.cover, progress)
                }
                (target as FlowCollector<Any?>).emit(items)
            }
        }
    }
}
