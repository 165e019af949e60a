package app.fragment

import android.view.View
import android.webkit.WebView
import app.binding.WebViewBinding
import app.device.DeviceFeatures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.MainActivity
import top.calmetra.talnotia.R

/** The rich-text and web pages, opened as adverts and links open them (DeviceFeatures) from the Me page. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private lateinit var screen: MainActivity

    @Before
    fun start() {
        screen = AppStart.launch(AppStart.server()) as MainActivity
        (screen.delegate.navigationScene!!.getCurrentScene() as MainFragment).binding.navigation.getChildAt(3).performClick()
    }

    private fun top() = screen.delegate.navigationScene!!.getCurrentScene()

    private inline fun <reified T> awaitTop(): T = AppStart.runLooperUntil(10_000) { top() as? T }

    private fun texts() = AppStart.visibleTexts(screen.window.decorView)

    @Test
    fun theRichTextPageShowsItsText() {
        val from = AppStart.runLooperUntil(10_000) { screen.findViewById<View>(R.id.actionIcon) }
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
}
