/*
 * Drives the online player's info-tab banner advert and its picture-scale panel through the real
 * activity and scene, against a local API server built from the stub catalogue. Each test signs
 * out, opens video 201 and then steps the main looper with AppStart.runLooperUntil until the view
 * or stored value it waits for shows up, because loading and DataStore writes finish
 * asynchronously. The scale test first seeds a resize mode through the Repository. It then picks
 * another mode in the panel and checks that the pick reaches both the stored settings and the
 * PlayerView.
 */
package top.calmetra.talnotia.player

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.ui.AspectRatioFrameLayout
import app.prefs.AppPreferences
import app.storage.Repository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.R

/**
 * The online player's info-tab banner advert and picture-scale panel, through PlayerActivity
 * started on video 201 against the local API server.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerInfoScaleTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the player on video 201 as the app's cards do (extras video_id and video_name). */
    private fun open(): PlayerScene {
        // Clears any saved login before the scene is built, so the player opens as a logged-out
        // user.
        runBlocking { AppPreferences(app).clearLogin() }
        return PlayerScreens.open(SERVER).second
    }

    @Test
    fun theInfoTabsBannerAdvertOpensItsLink() {
        val scene = open()

        // The catalogue's info-tab advert (position 7) is a browser link.
        val banner = AppStart.runLooperUntil(20_000) {
            // Stays null until the view exists and is visible, so the loop keeps stepping until
            // the advert has loaded into the tab.
            scene.requireView().findViewById<View>(R.id.image_view)?.takeIf { it.isVisible }
        }
        // Cleared first so that nextStartedActivity below returns the activity the click started,
        // not one started while the player opened.
        shadowOf(app).clearNextStartedActivities()
        banner.performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://example.org/info"), started.data)
    }

    @Test
    fun aScalePickedInTheScalePanelIsKeptAndSetOnThePlayerView() {
        val scene = open()
        // Seeds FIT so that the later pick of fixed width is a real change; the wait that follows
        // shows the scene applies the stored mode to its PlayerView.
        runBlocking { Repository(app).SettingUpdate(AspectRatioFrameLayout.RESIZE_MODE_FIT) }
        AppStart.runLooperUntil(10_000) { true.takeIf { scene.getPlayerView().resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT } }

        scene.getPlayerControls().binding.buttonPlay.performClick()
        AppStart.runLooperUntil(10_000) { scene.playerScaleScene.view?.takeIf { it.isShown } }
        scene.playerScaleScene.binding.column4.performClick()

        val kept = AppStart.runLooperUntil(10_000) {
            // Reads a fresh snapshot of the preferences on each pass; takeIf keeps the result null
            // until column 4's value, fixed width, has been written.
            runBlocking { Repository(app).dataStore.data.first() }[Repository.RESIZE_MODE]
                ?.takeIf { it == AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH }
        }
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, kept)
        AppStart.runLooperUntil(10_000) {
            true.takeIf { scene.getPlayerView().resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH }
        }
        // The picked column is the one lit apart from the rest.
        val columns = scene.playerScaleScene.binding
        AppStart.runLooperUntil(10_000) {
            // Column 4's text colour must differ from each of the other four columns' colours.
            true.takeIf { listOf(columns.column1, columns.column2, columns.column3, columns.column5).all { it.currentTextColor != columns.column4.currentTextColor } }
        }
    }

    private companion object {
        /**
         * Lazy, so the server starts on first use and is then shared by every test in this class.
         */
        val SERVER: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
