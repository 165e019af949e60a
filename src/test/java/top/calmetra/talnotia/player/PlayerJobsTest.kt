/*
 * Exercises the online player's jobs end to end, each through PlayerActivity opened by
 * PlayerScreens against a shared local API server built from the stub catalogue. Tests click real
 * views, then wait with AppStart.runLooperUntil, which steps the looper until its block returns
 * non-null and throws IllegalStateException on timeout. The helpers awaitMedia and awaitTexts turn
 * that timeout into an AssertionError that reports what was actually playing or shown. Most tests
 * sign out before opening. The history test logs in first, because the login decides whether the
 * saved progress is read.
 */
package top.calmetra.talnotia.player

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.datastore.preferences.core.Preferences
import app.player.data.PlayerPreferences
import app.prefs.AppPreferences
import app.storage.Repository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import top.calmetra.talnotia.scene.download.dao.DownloadDatabase
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.UserListsScreens

/**
 * The online player's jobs, each through PlayerActivity started on video 201 ("长安夜话": source
 * "local" with three episodes, "parse" with two) against the local API server: the info tab, the
 * play url given to the player widget, resuming from the history, the episode and source panels,
 * the settings kept in DataStore and the controls.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the player on video 201 as the app's cards do (extras video_id and video_name). */
    private fun open(): PlayerScene {
        // Does not touch the login itself; each test signs out or logs in before calling this.
        return PlayerScreens.open(SERVER).second
    }

    private fun signOut() = runBlocking { AppPreferences(app).clearLogin() }

    /** The path of the media item the player widget was given, once it is [wanted]. */
    private fun awaitMedia(scene: PlayerScene, wanted: String): String = try {
        // Returns the wanted path once the player's current item has that path; takeIf keeps the
        // wait going while another item, or none, is loaded.
        AppStart.runLooperUntil(20_000) { mediaOf(scene)?.takeIf { it == wanted } }
    } catch (e: IllegalStateException) {
        // Rethrows the timeout as a test failure and puts the path that is playing in its message.
        throw AssertionError("playing: " + mediaOf(scene), e)
    }

    /**
     * Null while the view has no player or the player has no media item yet; only the path is
     * compared, so the host and port of the local server don't matter.
     */
    private fun mediaOf(scene: PlayerScene) = scene.getPlayerView().player?.currentMediaItem?.localConfiguration?.uri?.path

    private fun awaitTexts(root: () -> View, vararg wanted: String): List<String> = try {
        // Succeeds only when every wanted text is among the visible texts under the root at the
        // same moment.
        AppStart.runLooperUntil(20_000) { AppStart.visibleTexts(root()).takeIf { texts -> wanted.all { it in texts } } }
    } catch (e: IllegalStateException) {
        // runCatching stops a second failure, such as a root that is not attached, from hiding the
        // timeout.
        throw AssertionError("shown: " + runCatching { AppStart.visibleTexts(root()) }.getOrNull(), e)
    }

    /** Clicks the nearest clickable ancestor of the shown text view reading [text] under [root]. */
    private fun clickText(root: View, text: String) {
        var view: View = UserListsScreens.find(root) { it is TextView && it.text.toString() == text }!!
        // Climbs the parents until one has a click listener; the cast fails with
        // ClassCastException if it reaches the top of the tree without finding one.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * A single current snapshot of the DataStore, read again on each call so that waits see new
     * writes.
     */
    private fun settings(): Preferences = runBlocking { Repository(app).dataStore.data.first() }

    @Test
    fun openingThePlayerShowsTheVideoAndGivesThePlayerTheFirstEpisode() {
        signOut()
        val scene = open()

        awaitTexts({ scene.requireView() }, "长安夜话", "第1集", "第2集", "第3集")
        // Episode index 0 of source "local" is the first episode.
        assertEquals("/media/201/local/0.m3u8", awaitMedia(scene, "/media/201/local/0.m3u8"))
    }

    @Test
    fun theInfoTabListsTheVideosLikeThisOne() {
        signOut()
        val scene = open()

        // video/prefer: the other videos of the same type (剧集), best score first.
        awaitTexts({ scene.requireView() }, "长安夜话", "迷雾公寓", "城市之光")
    }

    @Test
    fun theInfoTabsShareButtonCopiesTheShareText() {
        signOut()
        val scene = open()
        awaitTexts({ scene.requireView() }, "长安夜话")

        scene.requireView().findViewById<View>(top.calmetra.talnotia.R.id.btn_related_videos)!!.performClick()

        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        // Only the clip's label is checked, not its text.
        assertEquals("VideoShare", clipboard!!.primaryClip!!.description.label)
    }

    @Test
    fun theInfoTabsSponsorEntryAsksALoggedOutUserToLogIn() {
        signOut()
        val scene = open()
        awaitTexts({ scene.requireView() }, "长安夜话")

        scene.requireView().findViewById<View>(top.calmetra.talnotia.R.id.layout_content)!!.performClick()

        // Searched under the activity window's decor view rather than the scene's view.
        awaitTexts({ scene.requireActivity().window.decorView }, "你需要登陆后，才可以进行赞助")
    }

    @Test
    fun theInfoTabsTitleOpensTheDetailsSheet() {
        signOut()
        val scene = open()
        awaitTexts({ scene.requireView() }, "长安夜话")

        scene.requireView().findViewById<View>(top.calmetra.talnotia.R.id.mTitleView)!!.performClick()

        awaitTexts({ scene.moreInfoScene.requireView() }, "长安城里的夜间奇案。", "导演：郑导", "主演：周舟/吴月")
    }

    @Test
    fun theInfoTabsEpisodesHeaderOpensTheSourceList() {
        signOut()
        val scene = open()
        awaitTexts({ scene.requireView() }, "长安夜话")

        scene.requireView().findViewById<View>(top.calmetra.talnotia.R.id.layout_header)!!.performClick()

        awaitTexts({ scene.urlListScene.requireView() }, "切换线路", "本地线路", "解析线路")
    }

    @Test
    fun theEpisodeSourceAndPositionSavedInTheHistoryAreResumed() {
        val (users, login) = UserListsScreens.logIn(SERVER)
        // Stores 65 000 ms watched of 1 200 000 for episode index 1 ("第2集") on source "parse";
        // first() blocks until the server call has answered.
        runBlocking { users.saveVideoProgress(login.token, login.uuid, 201, 65_000, 1_200_000, "第2集", 1, "parse").first() }

        val scene = open()

        // The parse source's page address is resolved to the media behind it.
        awaitMedia(scene, "/media/201/parse/1.m3u8")
        // The view model's progress holds the saved position in milliseconds.
        assertEquals(65_000L, scene.videoViewModel.progressFlow.value)
        // Leaves the shared preferences logged out at the end of this test.
        signOut()
    }

    @Test
    fun anEpisodePickedInTheEpisodePanelIsPlayed() {
        signOut()
        val scene = open()
        awaitMedia(scene, "/media/201/local/0.m3u8")

        // In this layout, clicking buttonNext opens the episode panel.
        scene.getPlayerControls().binding.buttonNext.performClick()
        awaitTexts({ scene.videoListScene.requireView() }, "第1集", "第2集", "第3集")
        // The episodes not playing can be read on the panel.
        val panel = scene.videoListScene.requireView()
        val other = UserListsScreens.find(panel) { it is TextView && it.text.toString() == "第3集" } as TextView
        // The cast assumes the panel's background is a plain colour drawable; the episode text
        // must differ from that colour.
        assertNotEquals((panel.background as ColorDrawable).color, other.currentTextColor)
        clickText(scene.videoListScene.requireView(), "第3集")

        // "第3集" is index 2, so the path ends in 2.m3u8.
        awaitMedia(scene, "/media/201/local/2.m3u8")
    }

    @Test
    fun aSourcePickedInTheSourcePanelIsPlayed() {
        signOut()
        val scene = open()
        awaitMedia(scene, "/media/201/local/0.m3u8")

        // Clicking seekIndicatorText opens the source panel.
        scene.getPlayerControls().binding.seekIndicatorText.performClick()
        awaitTexts({ scene.videoFromScene.requireView() }, "本地线路", "解析线路")
        clickText(scene.videoFromScene.requireView(), "解析线路")

        // Switching source keeps the episode, so index 0 of "parse" is played.
        awaitMedia(scene, "/media/201/parse/0.m3u8")
    }

    @Test
    fun speedScaleAndDanmakuSwitchAreKeptInTheSettings() {
        signOut()
        val scene = open()
        awaitMedia(scene, "/media/201/local/0.m3u8")
        val controls = scene.getPlayerControls().binding

        controls.title.performClick()
        AppStart.runLooperUntil(10_000) { scene.playerSpeedScene.view?.takeIf { it.isShown } }
        // Column 5 stands for speed 1.5, which the settings store as a Double and the player
        // reports as a Float.
        scene.playerSpeedScene.binding.column5.performClick()
        AppStart.runLooperUntil(10_000) { settings()[Repository.SPEED]?.takeIf { it == 1.5 } }
        AppStart.runLooperUntil(10_000) { scene.getPlayerView().player!!.playbackParameters.speed.takeIf { it == 1.5f } }

        // When the key is missing, the danmaku switch is taken as on.
        val danmaku = settings()[PlayerPreferences.DANMAKU] ?: true
        controls.buttonSpeed.performClick()
        // The click toggles the stored switch to the opposite of its starting value.
        AppStart.runLooperUntil(10_000) { settings()[PlayerPreferences.DANMAKU]?.takeIf { it == !danmaku } }
        // The overlay notice's visibility follows the new switch value.
        AppStart.runLooperUntil(10_000) { scene.requireBinding().binding.overlay.notice.takeIf { it.isVisible == !danmaku } }
    }

    @Test
    fun theControlsPauseAndPlayAndTheNextButtonPlaysTheNextEpisode() {
        signOut()
        val scene = open()
        awaitMedia(scene, "/media/201/local/0.m3u8")
        val controls = scene.getPlayerControls().binding
        val player = scene.getPlayerView().player!!

        // Play (as the player's first READY does), pause, play.
        controls.buttonVolume.performClick()
        // buttonVolume starts play, buttonDanmaku pauses it, and each click is awaited through
        // playWhenReady.
        AppStart.runLooperUntil(10_000) { true.takeIf { player.playWhenReady } }
        controls.buttonDanmaku.performClick()
        AppStart.runLooperUntil(10_000) { true.takeIf { !player.playWhenReady } }
        controls.buttonVolume.performClick()
        AppStart.runLooperUntil(10_000) { true.takeIf { player.playWhenReady } }

        // Clicked by its visible label rather than by a binding field.
        clickText(scene.requireView(), "下一集")
        awaitMedia(scene, "/media/201/local/1.m3u8")
    }

    @Test
    fun anEpisodeIsQueuedForDownloadFromThePlayer() {
        signOut()
        // Granted first so that queueing the download can post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val scene = open()
        awaitTexts({ scene.requireView() }, "缓存")

        clickText(scene.requireView(), "缓存")
        awaitTexts({ scene.downloadScene.requireView() }, "第2集")
        clickText(scene.downloadScene.requireView(), "第2集")

        val database = DownloadDatabase.build(app)
        val row = AppStart.runLooperUntil(10_000) {
            // use closes the cursor on each pass; the row is null until the task has been
            // inserted.
            database.query("SELECT video_index, name FROM task_table WHERE video_id = ?", arrayOf<Any>(201)).use {
                if (it.moveToFirst()) it.getInt(0) to it.getString(1) else null
            }
        }
        // "第2集" is stored as video index 1.
        assertEquals(1, row.first)
    }

    private companion object {
        /**
         * Started once on first use and shared by all tests in this class.
         */
        val SERVER: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
