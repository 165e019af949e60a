package top.calmetra.talnotia.player

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CommentListAdapter
import app.model2.Comment
import app.api.DanmakuApi
import app.network.model.CommentInfo
import app.binding.ColorPickerBinding
import app.player.jobs.ColorPickerFragment
import app.prefs.AppPreferences
import app.comment.CommentReplyFragment
import top.calmetra.talnotia.widget.CommentView
import com.kuaishou.akdanmaku.data.DanmakuItem
import com.kuaishou.akdanmaku.ui.DanmakuPlayer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.R
import top.calmetra.talnotia.UserListsScreens

/**
 * The player's danmaku and comment jobs, through the screens: PlayerActivity opens video 203
 * (as the app's DeviceFeatures does, extras video_id and video_name) against the local API server.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerDanmakuCommentTest {
    private val api = DanmakuApi()

    /** Starts the player on video 203 and waits for its scene to show the tabs. */
    private fun openPlayer(): PlayerActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, PlayerActivity::class.java).putExtra("video_id", VIDEO).putExtra("video_name", "本周推荐")
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        AppStart.runLooperUntil(10_000) { activity.findViewById<View>(R.id._using_message)?.takeIf { it.isShown } }
        return activity
    }

    /** The danmaku input sheet, opened from the tab bar's "发弹幕". */
    private fun openDanmakuInput(activity: PlayerActivity): ColorPickerBinding {
        activity.findViewById<View>(R.id._using_message)!!.performClick()
        val sheet = AppStart.runLooperUntil(10_000) { activity.delegate.navigationScene!!.getCurrentScene() as? ColorPickerFragment }
        return sheet.getBinding() as ColorPickerBinding
    }

    private fun toastAfter(action: () -> Unit, wanted: String): String {
        ShadowToast.reset()
        action()
        return AppStart.runLooperUntil(10_000) { ShadowToast.getTextOfLatestToast()?.takeIf { it == wanted } }
    }

    @Test
    fun aDanmakuTypedInTheInputSheetIsSentAndShown() {
        UserListsScreens.logIn(LOCAL)
        val activity = openPlayer()
        val scene = activity.delegate.navigationScene!!.getCurrentScene() as PlayerScene
        val input = openDanmakuInput(activity)
        // An empty danmaku is refused with a message on the player's screen.
        input.titleView.performClick()
        waitForTexts(activity.window.decorView, "弹幕不可以为空")

        input.editText.setText("前方高能")
        assertEquals("发送成功", toastAfter({ input.titleView.performClick() }, "发送成功"))

        val onServer = runBlocking { api.getDanmaku(VIDEO, 0, 1, 100).first() }.data
        assertTrue(onServer.any { (it as app.network.model.DmInfo).content == "前方高能" })
        // Shown at once on the scene's danmaku layer.
        assertTrue("前方高能" in layer(scene))
        // Opened again: once the episode is given to the player (which clears the layer), the
        // episode's danmaku from video/get_dm are on the layer.
        val again = openPlayer().delegate.navigationScene!!.getCurrentScene() as PlayerScene
        try {
            AppStart.runLooperUntil(20_000) { true.takeIf { again.getPlayerView().player?.currentMediaItem != null && "前方高能" in layer(again) } }
        } catch (e: IllegalStateException) {
            throw AssertionError("layer: " + layer(again) + ", danmakuData: " + again.videoViewModel.danmakuData.value.map { it.content }, e)
        }
    }

    /** The texts on the scene's danmaku layer (the items of the danmaku view's player). */
    private fun layer(scene: PlayerScene): List<String> =
        (DanmakuPlayer::class.java.getDeclaredField("items").apply { isAccessible = true }.get(scene.danmakuPlayer) as List<*>).map { (it as DanmakuItem).data.content }

    @Test
    fun aLoggedOutUserIsToldToLogInBeforeSendingADanmaku() {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        runBlocking { AppPreferences(RuntimeEnvironment.getApplication()).clearLogin() }
        val activity = openPlayer()
        val input = openDanmakuInput(activity)

        input.editText.setText("看不到我")
        assertEquals("没有登录啊，我的宝", toastAfter({ input.titleView.performClick() }, "没有登录啊，我的宝"))
    }

    /** The comment tab, opened from the tab bar's "评论". */
    private fun openComments(activity: PlayerActivity): View {
        activity.findViewById<View>(R.id._indicator)!!.performClick()
        return AppStart.runLooperUntil(10_000) { activity.findViewById<View>(R.id.commentTitle)?.takeIf { it.isShown } }
    }

    private fun waitForTexts(view: View, vararg wanted: String): List<String> =
        try {
            AppStart.runLooperUntil(20_000) { AppStart.visibleTexts(view).takeIf { texts -> wanted.all { it in texts } } }
        } catch (e: IllegalStateException) {
            throw AssertionError("shown: " + AppStart.visibleTexts(view), e)
        }

    private fun commentList(tab: View): RecyclerView = tab.rootView.findViewById<RecyclerView>(R.id.commentList)!!

    /** The comments the comment tab's paged list holds. */
    private fun listed(list: RecyclerView): List<String> =
        (list.adapter as ConcatAdapter).adapters.filterIsInstance<CommentListAdapter>().single().snapshot().items.map { (it as Comment).content }

    private fun serverComments(pid: Int): List<String> =
        runBlocking { api.getComments(VIDEO, pid, 1, 100, "time", true).first().data.map { (it as CommentInfo).content } }

    @Test
    fun theCommentTabShowsTheTopCommentAndTheVideosComments() {
        val (_, user) = UserListsScreens.logIn(LOCAL)
        runBlocking { listOf("开头不错", "配乐好听").forEach { api.addComment(user.token, user.uuid, VIDEO, 0, it).first() } }
        val top = runBlocking { api.getTopComment().first() }
        val activity = openPlayer()

        val list = commentList(openComments(activity))

        AppStart.runLooperUntil(20_000) { listed(list).takeIf { "开头不错" in it && "配乐好听" in it } }
        // The input row counts the video's comments.
        val count = runBlocking { api.getComments(VIDEO, 0, 1, 20, "time", true).first().total }
        waitForTexts(list.rootView, "共${count}条评论")
        // The first row, read again each time: the top comment may arrive after the comments, and
        // a row put in above the shown ones is above the viewport until the list is at its top.
        AppStart.runLooperUntil(20_000) {
            list.scrollToPosition(0)
            list.getChildAt(0)?.let { AppStart.visibleTexts(it) }?.takeIf { top.content in it }
        }
    }

    @Test
    fun aCommentWrittenOnTheCommentTabIsPosted() {
        UserListsScreens.logIn(LOCAL)
        val activity = openPlayer()
        val title = openComments(activity)

        title.performClick()
        val dialog = AppStart.runLooperUntil(10_000) { ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog? }
        UserListsScreens.find(dialog.window!!.decorView) { it is android.widget.EditText }.let { (it as android.widget.EditText).setText("追更中") }
        assertEquals("发送成功", toastAfter({ dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }, "发送成功"))

        assertTrue("追更中" in serverComments(0))
        // Shown at once at the head of the list (the header rows).
        val header = (commentList(title).adapter as ConcatAdapter).adapters[0] as androidx.recyclerview.widget.ListAdapter<*, *>
        AppStart.runLooperUntil(10_000) { header.currentList.any { (it as Comment).content == "追更中" }.takeIf { it } }
    }

    @Test
    fun theRepliesDrawerShowsAndPostsRepliesToAComment() {
        val (_, user) = UserListsScreens.logIn(LOCAL)
        runBlocking { api.addComment(user.token, user.uuid, VIDEO, 0, "画质很好").first() }
        runBlocking { api.addComment(user.token, user.uuid, VIDEO, 0, "求更新").first() }
        val parent = runBlocking { api.getComments(VIDEO, 0, 1, 100, "time", false).first().data.first() as CommentInfo }
        runBlocking { api.addComment(user.token, user.uuid, VIDEO, parent.id, "同求").first() }
        val activity = openPlayer()
        val list = commentList(openComments(activity))
        fun tapRow(content: String) {
            val index = AppStart.runLooperUntil(20_000) { listed(list).indexOf(content).takeIf { it >= 0 } }
            list.scrollToPosition((list.adapter as ConcatAdapter).adapters[0].itemCount + index)
            AppStart.runLooperUntil(10_000) {
                UserListsScreens.find(list) { it is CommentView && it.hasOnClickListeners() && content in AppStart.visibleTexts(it) }
            }.performClick()
        }

        tapRow("求更新")
        val scene = activity.delegate.navigationScene!!.getCurrentScene() as PlayerScene
        val drawer = AppStart.runLooperUntil(10_000) { scene.findSceneByTag("child_comment") as CommentReplyFragment? }
        waitForTexts(drawer.requireView(), "求更新", "同求", "相关评论共1条")

        drawer.requireBinding().contentEditText.setText("加一")
        assertEquals("发送成功", toastAfter({ drawer.requireBinding().sendButton.performClick() }, "发送成功"))
        assertEquals(listOf("同求", "加一"), serverComments(parent.id))
        waitForTexts(drawer.requireView(), "加一", "相关评论共2条")

        // Another comment's replies, tapped while the drawer is shown, take the drawer's place.
        tapRow("画质很好")
        val second = AppStart.runLooperUntil(10_000) { (scene.findSceneByTag("child_comment") as CommentReplyFragment?)?.takeIf { it !== drawer } }
        waitForTexts(second.requireView(), "画质很好")
        assertEquals(1, scene.children.count { it.tag == "child_comment" })
    }

    private companion object {
        /** Video 203: the other tests' danmaku and comments are on other videos and episodes. */
        const val VIDEO = 203
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
