package top.calmetra.talnotia.player

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.media3.common.MediaItem
import app.network.model.HistoryItem
import app.prefs.AppPreferences
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.UserListsScreens
import top.calmetra.talnotia.scene.history.dao.HistoryDatabase

/**
 * The online player's watch progress and favourite jobs, through PlayerActivity started on video
 * 201 ("长安夜话") against the local API server: the scene syncs the progress when playback stops
 * (user/sync_history, then the local history table), and the info tab's 收藏 button adds the
 * video to the user's favourites and takes it out (user/add_collection, user/cancel_collection).
 */
@RunWith(RobolectricTestRunner::class)
class PlayerProgressFavouriteTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the player on video 201 as the app's cards do (extras video_id and video_name). */
    private fun open(): PlayerScene {
        return PlayerScreens.open(SERVER).second
    }

    private fun mediaOf(scene: PlayerScene) = scene.getPlayerView().player?.currentMediaItem?.localConfiguration?.uri?.path

    /** Clicks the nearest clickable ancestor of the shown text view reading [text] under [root]. */
    private fun clickText(root: View, text: String) {
        var view: View = UserListsScreens.find(root) { it is TextView && it.text.toString() == text }!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun awaitToast(text: String) = AppStart.runLooperUntil(10_000) { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    /**
     * One minute of μ-law WAV: the player reads its length, and with no decoder here it plays it
     * on its own clock (the server's HLS episodes can't be read here, so they have no length).
     */
    private fun minuteOfAudio(): Uri {
        val data = 8000 * 60
        val wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(7).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(data)
        return Uri.fromFile(File(app.cacheDir, "minute.wav").apply { writeBytes(wav.array()) })
    }

    @Test
    fun pausingThePlayerSavesTheWatchProgressOnTheServerAndInTheHistory() {
        val (users, login) = UserListsScreens.logIn(SERVER)
        val scene = open()
        AppStart.runLooperUntil(20_000) { mediaOf(scene)?.takeIf { it == "/media/201/local/0.m3u8" } }
        val player = scene.getPlayerView().player!!
        // The first episode's media, with a length the player can read here.
        player.setMediaItem(MediaItem.fromUri(minuteOfAudio()))
        player.prepare()
        AppStart.runLooperUntil(10_000) { true.takeIf { player.isPlaying && player.currentPosition > 2_000 } }

        // The controls' pause button.
        scene.getPlayerControls().binding.buttonDanmaku.performClick()
        AppStart.runLooperUntil(10_000) { true.takeIf { !player.isPlaying } }
        val paused = player.currentPosition

        val saved = AppStart.runLooperUntil(10_000) {
            runBlocking { users.createDelegatingFlow(login.token, login.uuid, 20, 1).first() }.data
                .map { it as HistoryItem }.firstOrNull { it.vodId == 201 && it.watchTime == paused }
        }
        assertEquals(listOf(60_000L, 0, "第1集", "local"), listOf(saved.totalTime, saved.videoSectionIndex, saved.videoSectionName, saved.playerCode))
        val history = HistoryDatabase.build(app).historyDao().database
        val local = AppStart.runLooperUntil(10_000) {
            history.query("SELECT watch_time, video_section_name FROM history_table WHERE video_id = ?", arrayOf<Any>(201)).use {
                if (it.moveToFirst() && it.getLong(0) == paused) it.getString(1) else null
            }
        }
        assertEquals("第1集", local)
    }

    /**
     * One batch of player events can sync twice (PlayerListener, on a change of the available
     * commands): for a video not yet in the local history (here with no one logged in, where the
     * saves go there at once), the two saves must not both insert its row (the second insert fails
     * on the primary key, and a failure on a worker thread ends the app).
     */
    @Test
    fun twoSyncsAtOnceKeepOneHistoryRowWithoutAFailure() {
        runBlocking { AppPreferences(app).clearLogin() }
        val failures = java.util.Collections.synchronizedList(ArrayList<String>())
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> failures += error.toString() }
        try {
            val scene = open()
            AppStart.runLooperUntil(20_000) { mediaOf(scene)?.takeIf { it == "/media/201/local/0.m3u8" } }
            val player = scene.getPlayerView().player!!
            player.setMediaItem(MediaItem.fromUri(minuteOfAudio()))
            player.prepare()
            AppStart.runLooperUntil(10_000) { true.takeIf { player.isPlaying } }
            scene.getPlayerControls().binding.buttonDanmaku.performClick()
            AppStart.runLooperUntil(10_000) { true.takeIf { !player.isPlaying } }
            val history = HistoryDatabase.build(app).historyDao().database
            fun saved() = history.query("SELECT watch_time FROM history_table WHERE video_id = ?", arrayOf<Any>(201)).use {
                if (it.moveToFirst()) it.getLong(0) else null
            }
            // Once the syncs of the pause have ended, the video leaves the local history.
            AppStart.runLooperUntil(10_000) { saved()?.takeIf { it == player.currentPosition } }
            idle(1_500)
            history.openHelper.writableDatabase.execSQL("DELETE FROM history_table")

            scene.syncProgress()
            scene.syncProgress()

            AppStart.runLooperUntil(10_000) { saved() }
            idle(1_500)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        assertEquals(emptyList<String>(), failures.toList())
    }

    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        AppStart.runLooperUntil(ms + 5_000) { true.takeIf { System.currentTimeMillis() > end } }
    }

    @Test
    fun theInfoTabsFavouriteButtonAddsTheVideoToTheFavouritesAndTakesItOut() {
        val (users, login) = UserListsScreens.logIn(SERVER)
        val scene = open()
        AppStart.runLooperUntil(20_000) { AppStart.visibleTexts(scene.requireView()).takeIf { "长安夜话" in it && "收藏" in it } }

        clickText(scene.requireView(), "收藏")

        awaitToast("收藏成功")
        AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(scene.requireView()).takeIf { "已收藏" in it } }
        // 已收藏 can be read: its colour is not the fill drawn under it.
        val label = UserListsScreens.find(scene.requireView()) { it is TextView && it.text.toString() == "已收藏" } as TextView
        val background = (label.parent as View).background
        val fill = (if (background is RippleDrawable) background.getDrawable(0) else background) as GradientDrawable
        assertNotEquals(fill.color!!.defaultColor, label.currentTextColor)
        assertEquals(1L, runBlocking { users.loadCollect(login.token, login.uuid, 0, 1, 20).first() }.total)

        // Clicked again, it takes the video out (user/cancel_collection).
        clickText(scene.requireView(), "已收藏")
        awaitToast("取消收藏成功")
        AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(scene.requireView()).takeIf { "收藏" in it } }
        assertEquals(0L, runBlocking { users.loadCollect(login.token, login.uuid, 0, 1, 20).first() }.total)
    }

    @Test
    fun withNoOneLoggedInTheFavouriteButtonOnlyAsksToLogIn() {
        runBlocking { AppPreferences(app).clearLogin() }
        val scene = open()
        AppStart.runLooperUntil(20_000) { AppStart.visibleTexts(scene.requireView()).takeIf { "长安夜话" in it && "收藏" in it } }

        clickText(scene.requireView(), "收藏")

        awaitToast("没有登录啊，我的宝")
        assertTrue("收藏" in AppStart.visibleTexts(scene.requireView()))
    }

    private companion object {
        val SERVER: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
