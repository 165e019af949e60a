/*
 * Drives the history screen on a started app against the server replacement. A logged-in user gets
 * one watch record for video 201, saved through the service. The first test waits for that row,
 * clicks it, then clears the history through the toolbar icon and its confirmation dialog, and
 * checks that both the adapter and the server list are empty. The second test builds the player's
 * view model directly and checks that it resumes at the saved episode and position.
 */
package app.history

import android.content.DialogInterface
import android.widget.ImageView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.MainActivity
import top.calmetra.talnotia.R
import top.calmetra.talnotia.UserListsScreens
import app.api.DanmakuApi
import app.prefs.AppPreferences
import app.repository.Cancelable
import org.robolectric.RuntimeEnvironment
import top.calmetra.talnotia.player.VideoViewModel
import top.calmetra.talnotia.scene.download.dao.DownloadDatabase
import top.calmetra.talnotia.scene.history.dao.HistoryDatabase

/**
 * The history screen as the Me page's 观看历史 item opens it for a logged-in user: the server's
 * history (user/history_list), a row opens its video, the top bar's icon clears it (user/clear_history)
 * and the open list.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    @Test
    fun listsTheServersHistoryOpensAVideoAndClearsIt() {
        val server = AppStart.server()
        val (users, login) = UserListsScreens.logIn(server)
        // The record for video 201 (30 000 watched of 600 000, episode 第2集, index 1) is saved
        // before the screen launches, so the first history load already holds it.
        runBlocking { users.saveVideoProgress(login.token, login.uuid, 201, 30_000, 600_000, "第2集", 1, "local").first() }
        val screen = AppStart.launch(server) as MainActivity

        val history = UserListsScreens.openFromMe(screen, R.id.linkLayout) as HistoryFragment
        val list = history.requireBinding().recyclerView
        // Polls the looper until the list's visible texts include the video title 长安夜话; only then
        // is the episode name checked.
        val texts = AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(list).takeIf { "长安夜话" in it } }
        assertTrue(texts.toString(), texts.any { it.startsWith("第2集") })

        // The saved record is the only row, so clicking the first child should start the player
        // with video_id 201.
        list.getChildAt(0).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(201, started.getIntExtra("video_id", 0))

        val toolbar = history.requireBinding().topToolbar
        val icons = mutableListOf<ImageView>()
        // Walks the toolbar depth-first and keeps every ImageView that has a click listener; the
        // last one found is taken as the clear icon.
        fun collect(v: android.view.View) { if (v is ImageView && v.hasOnClickListeners()) icons += v; if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(toolbar)
        icons.last().performClick()
        // Clearing asks for confirmation first; the clear is sent only when the dialog's positive
        // button is clicked.
        val dialog = AppStart.runLooperUntil(5_000) { ShadowDialog.getLatestDialog() }
        (dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.runLooperUntil(10_000) { "清空成功".takeIf { it in AppStart.visibleTexts(screen.window.decorView) } }
        // The open list empties too.
        AppStart.runLooperUntil(10_000) { list.adapter!!.itemCount.takeIf { it == 0 } }
        // Reads the list back from the service, so the test proves the clear reached the server
        // and not only the adapter.
        val left = runBlocking { users.createDelegatingFlow(login.token, login.uuid, 20, 1).first() }
        assertEquals(0, left.total)
    }

    /** The video a history row opens (video_id) resumes at the episode and time the server keeps for it. */
    @Test
    fun aVideoOpensWhereItWasLeft() {
        val server = AppStart.server()
        val (users, login) = UserListsScreens.logIn(server)
        runBlocking { users.saveVideoProgress(login.token, login.uuid, 201, 30_000, 600_000, "第2集", 1, "local").first() }
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(app)
        val player = VideoViewModel(DanmakuApi(), Cancelable(preferences), preferences,
            DownloadDatabase.build(app).taskDao(), HistoryDatabase.build(app).historyDao())

        var episode: app.network.model.VideoPlayUrl? = null
        // An Unconfined launch runs the collector at once on this thread up to its first
        // suspension. It is therefore subscribed before fetchDetail, and every later emission
        // lands in episode.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { player.selectedSourceFlow.collect { episode = it } }
        player.fetchDetail(201)
        AppStart.runLooperUntil(10_000) { episode }
        // Cancelling the collector keeps it from outliving the test.
        watch.cancel()
        assertEquals("第2集", episode!!.name)
        // 30 000 is the watch time saved at the start, read back as a Long.
        assertEquals(30_000L, player.progressFlow.value)
    }
}
