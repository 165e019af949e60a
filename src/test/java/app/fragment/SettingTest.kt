/*
 * Tests the Me tab's pages in the launched app. Before each test the login is cleared, the app
 * starts against the test server, and the fourth bottom navigation item is tapped. Helpers read
 * the scene on top of the activity's navigation, wait for a scene type or a text, and confirm the
 * latest alert dialog. withLatestVersion swaps the cached service for one backed by a temporary
 * catalogue offering a newer version, and puts the old entry back afterwards.
 */
package app.fragment

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.api.ApiService2
import app.binding.WebViewBinding
import app.cache.CacheMap
import app.cache.CacheStore
import app.device.DeviceFeatures
import app.download.scene.RunFragment
import app.net2.PageRepository
import app.prefs.AppPreferences
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.MainActivity
import top.calmetra.talnotia.R
import top.calmetra.talnotia.UserListsScreens

/**
 * The pages of the Me tab: the settings (entries, cache, log out, update check), about, and the
 * rich-text and web pages, opened as adverts and links open them (DeviceFeatures).
 */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private lateinit var screen: MainActivity
    /**
     * A new AppPreferences over the application context on each read.
     */
    private val preferences get() = AppPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        // Runs before launch, so the app starts logged out.
        runBlocking { preferences.clearLogin() }
        screen = AppStart.launch(AppStart.server()) as MainActivity
        (screen.delegate.navigationScene!!.getCurrentScene() as MainFragment).binding.navigation.getChildAt(3).performClick()
    }

    private fun top() = screen.delegate.navigationScene!!.getCurrentScene()

    /**
     * The safe cast yields null until the top scene is a T, so a wrong screen times out after 10 s
     * instead of failing on a cast.
     */
    private inline fun <reified T> awaitTop(): T = AppStart.runLooperUntil(10_000) { top() as? T }

    private fun texts() = AppStart.visibleTexts(screen.window.decorView)

    private fun me(): MeFragment {
        val main = screen.delegate.navigationScene!!.getCurrentScene() as MainFragment
        // Finds the Me page by the tag made from R.id.subscription and waits until its view is
        // shown, since the tab tap may not have finished.
        return AppStart.runLooperUntil(10_000) {
            (main.findSceneByTag(R.id.subscription.toString()) as MeFragment?)?.takeIf { it.view?.isShown == true }
        }
    }

    /** The settings as the Me page's gear opens them. */
    private fun openSettings(): SettingFragment {
        me().requireBinding().actionIcon.performClick()
        return awaitTop()
    }

    private fun shows(text: String) = AppStart.runLooperUntil(10_000) { texts().takeIf { text in it } }

    /** Presses the confirm button of the dialog the last click opened. */
    private fun confirm() {
        // Waits until a dialog exists; the cast fails if the latest dialog is not an AlertDialog.
        val dialog = AppStart.runLooperUntil(10_000) { ShadowDialog.getLatestDialog() as AlertDialog? }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theSettingsEntriesOpenTheirScreens() {
        val settings = openSettings()
        settings.binding.aboutItem.performClick()
        awaitTop<AboutFragment>().requireBinding().rootView.performClick()
        // Tapping the about page's root returns to the very settings instance opened before.
        assertTrue(awaitTop<SettingFragment>() === settings)
        settings.binding.downloadItem.performClick()
        // The download settings sheet offers 1 to 3 downloads at once.
        assertEquals(3, awaitTop<RunFragment>().binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun clearingTheCacheEmptiesTheCacheFolder() {
        // A file under the cache folder, written before clearing; its absence afterwards is what
        // the test checks.
        val cached = File(screen.cacheDir, "images/cover.jpg").apply { parentFile!!.mkdirs(); writeText("jpg") }
        openSettings().binding.clearHistoryItem.performClick()
        confirm()
        assertEquals("清除成功", AppStart.runLooperUntil(10_000) { ShadowToast.getTextOfLatestToast() })
        assertFalse(cached.exists())
    }

    @Test
    fun loggingOutPutsTheUserStoreBackToLoggedOut() {
        UserListsScreens.logIn(AppStart.server())
        val logout = openSettings().binding.actionButton
        // The button is waited on until visible, since it only shows once the page sees the login.
        AppStart.runLooperUntil(10_000) { logout.takeIf { it.visibility == View.VISIBLE } }.performClick()
        confirm()
        AppStart.runLooperUntil(10_000) { logout.takeIf { it.visibility == View.GONE } }
        val user = runBlocking { preferences.data().first() }
        // Either marker of a logged-out user is accepted.
        assertTrue(user.id == -1 || user.token == "")
    }

    @Test
    fun theUpdateCheckSaysTheAppIsTheLatest() {
        openSettings().binding.versionItem.performClick()
        shows("已经是最新的版本了")
    }

    @Test
    fun aNewerVersionOpensTheUpdateScreenWhichDownloadsIt() {
        val settings = openSettings()
        // The click and the wait for UpdateFragment run inside the block, while the newer
        // catalogue answers.
        val update = withLatestVersion(632, "6.3.2", "新版本", "修复了播放问题") {
            settings.binding.versionItem.performClick()
            awaitTop<UpdateFragment>()
        }
        val texts = AppStart.visibleTexts(update.requireBinding().root)
        assertTrue(texts.toString(), "新版本" in texts && "修复了播放问题" in texts)
        update.requireBinding().updateButton.performClick()
        val downloads = shadowOf(screen.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // requestCount - 1 is the index of the latest download request.
        val request = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        assertTrue(request.uri.toString(), request.uri.toString().endsWith("/download/app-632.apk"))
    }

    @Test
    fun theAboutPageShowsTheVersion() {
        me().requireBinding().extraItem.performClick()
        val about = awaitTop<AboutFragment>()
        // Any visible text containing 6.3.1 passes, so the version may sit inside a longer label.
        AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(about.requireBinding().rootView).takeIf { texts -> texts.any { "6.3.1" in it } } }
    }

    @Test
    fun theRichTextPageShowsItsText() {
        val from = AppStart.runLooperUntil(10_000) { screen.findViewById<View>(R.id.actionIcon) }
        // The text with a line break has to appear unchanged as one text.
        DeviceFeatures.openTargetAction(from, "公告", "第一行\n第二行")
        val page = awaitTop<TextDetailFragment>()
        AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(page.binding.root).takeIf { "公告" in it && "第一行\n第二行" in it } }
    }

    @Test
    fun theWebPageLoadsItsUrl() {
        val from = AppStart.runLooperUntil(10_000) { screen.findViewById<View>(R.id.actionIcon) }
        DeviceFeatures.openLinkAction(from, "帮助", "https://example.org/help")
        val page = awaitTop<WebViewFragment>()
        val web: WebView = (page.binding as WebViewBinding).webView
        assertEquals("https://example.org/help", AppStart.runLooperUntil(10_000) { shadowOf(web).lastLoadedUrl })
        assertTrue("帮助" in texts())
    }

    /**
     * Runs [block] while the app's service of app/last_version answers from a server whose
     * catalogue offers the version given (the app keeps one service for the run).
     */
    private fun <T> withLatestVersion(code: Int, name: String, title: String, desc: String, block: () -> T): T {
        val catalogue = Json.parseToJsonElement(File("stubs/server/catalogue.json").readText()).jsonObject
        // Copies the first stored version and overrides code, name, title, desc and url; code 632
        // gives the url /download/app-632.apk, which the update test expects at the end of the
        // download request.
        val version = JsonObject(catalogue["versions"]!!.jsonArray[0].jsonObject + mapOf("code" to JsonPrimitive(code),
            "name" to JsonPrimitive(name), "title" to JsonPrimitive(title), "desc" to JsonPrimitive(desc), "url" to JsonPrimitive("/download/app-$code.apk")))
        // The temporary catalogue's versions array holds only this entry, and the file is deleted
        // when the JVM exits.
        val file = File.createTempFile("catalogue", ".json").apply { deleteOnExit(); writeText(JsonObject(catalogue + ("versions" to JsonArray(listOf(version)))).toString()) }
        val server = ApiServer(file).start()
        // A new service whose page comes from the temporary server's base URL.
        val service = ApiService2().also { PageRepository.fetchPage(server.baseUrl).install(it) }
        // Reads the private pagesCache field by reflection; get(null) reads it as a static field.
        val cache = (PageRepository::class.java.getDeclaredField("pagesCache").apply { isAccessible = true }.get(null) as CacheStore).map
        // Called before getValue, which throws NoSuchElementException when the empty key has no
        // entry.
        PageRepository.getPagesCached()
        val kept = cache.getValue(listOf())
        // Replaces the service cached under the empty key, the one the app keeps for the run.
        cache[listOf()] = CacheMap.Entry(service)
        try {
            return block()
        } finally {
            // Restores the old entry even when the block throws, so later tests see the original
            // service.
            cache[listOf()] = kept
        }
    }
}
