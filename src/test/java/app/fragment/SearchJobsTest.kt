package app.fragment

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.R
import top.calmetra.talnotia.widget.SearchTopBar

/**
 * The search jobs, reached as the user does: the home page's search bar opens the search entry
 * (SearchFragment2), whose search opens the results (SearchFragment with a SearchFragment3 page per
 * type), all against the API server replacement and the search history kept on the device.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private lateinit var screen: Activity

    private fun texts(): List<String> = AppStart.visibleTexts(screen.window.decorView)

    private fun waitForTexts(vararg wanted: String): List<String> =
        AppStart.runLooperUntil(20_000) { texts().takeIf { shown -> wanted.all { it in shown } } }

    /** The device's search history, as the app's component keeps it. */
    private fun history() = MediaRepository(screen.application)

    /**
     * Starts the app with [recent] as the only recent searches kept and [shownAdvert] as the only
     * search advert shown before, and taps the home page's search bar.
     */
    private fun openSearch(vararg recent: String, shownAdvert: Int = 0) {
        screen = AppStart.launch(AppStart.server())
        runBlocking {
            history().clearKeywords()
            recent.forEach { history().addKeyword(it) }
            history().clearInfoIds()
            if (shownAdvert != 0) history().addInfoId(shownAdvert)
        }
        AppStart.runLooperUntil(30_000) { screen.findViewById<View>(R.id.searchText)?.takeIf { it.isShown } }.performClick()
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The edit text of the search bar on top. */
    private fun searchText() =
        (find(screen.window.decorView) { it is SearchTopBar && it.isShown } as SearchTopBar).editText

    /** Clicks the nearest clickable ancestor of the shown text view reading [text]. */
    private fun clickText(text: String) {
        var view: View = find(screen.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun search(text: String) {
        searchText().setText(text)
        searchText().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun theEntryShowsTheHotWords() {
        openSearch()
        waitForTexts("热门搜索", "长安夜话", "少年剑心", "星河远航", "迷雾公寓")
    }

    @Test
    fun theAdvertBannerOpensTheAdvertNotShownYet() {
        // Advert 4 was shown last time, so advert 3 (a video advert) comes now.
        openSearch(shownAdvert = 4)
        val banner = AppStart.runLooperUntil(20_000) { find(screen.window.decorView) { it.id == R.id.banner && it.isShown } }
        // It shows the advert's picture.
        AppStart.runLooperUntil(20_000) { (banner as android.widget.ImageView).drawable }

        banner.performClick()

        val started = shadowOf(screen).nextStartedActivity
        assertEquals("top.calmetra.talnotia.player.PlayerActivity", started.component!!.className)
        assertEquals(201, started.getIntExtra("video_id", 0))
    }

    @Test
    fun aLinkAdvertOpensItsPageInTheApp() {
        // Advert 3 was shown last time, so advert 4 (a link to the server's page /contact) comes now.
        openSearch(shownAdvert = 3)
        val banner = AppStart.runLooperUntil(20_000) { find(screen.window.decorView) { it.id == R.id.banner && it.isShown } }

        banner.performClick()

        val web = AppStart.runLooperUntil(10_000) { find(screen.window.decorView) { it is WebView && it.isShown } as WebView? }
        val url = AppStart.runLooperUntil(10_000) { shadowOf(web).lastLoadedUrl }
        assertTrue(url, url.startsWith("http://") && url.endsWith("/contact"))
    }

    @Test
    fun typedTextGetsSuggestions() {
        openSearch()
        waitForTexts("长安夜话")

        searchText().setText("星河")

        // The suggestions take the hot words' place once they come (after the typing pause).
        AppStart.runLooperUntil(20_000) { texts().takeIf { "长安夜话" !in it } }
        waitForTexts("搜索建议", "星河远航")
    }

    @Test
    fun searchingKeepsTheKeywordAndOpensTheResults() {
        openSearch("城市")
        waitForTexts("长安夜话", "城市")

        search("迷雾")

        waitForTexts("全部", "电影", "剧集", "动漫", "迷雾公寓")
        assertEquals(listOf("迷雾", "城市"), runBlocking { history().keywords().first() })

        // A refresh of the results loads them again, from a new page source.
        val results = find(screen.window.decorView) {
            it is RecyclerView && it.adapter is PagingDataAdapter<*, *> && "迷雾公寓" in AppStart.visibleTexts(it)
        } as RecyclerView
        val adapter = results.adapter as PagingDataAdapter<*, *>
        var updates = 0
        adapter.addOnPagesUpdatedListener { updates++ }
        adapter.refresh()
        AppStart.runLooperUntil(10_000) { texts().takeIf { updates > 0 && "迷雾公寓" in it } }
    }

    @Test
    fun aRecentSearchOpensItsResults() {
        openSearch("城市")
        waitForTexts("历史记录", "城市")

        clickText("城市")

        waitForTexts("全部", "城市之光")
    }

    @Test
    fun theRecentSearchesCanBeCleared() {
        openSearch("城市")
        waitForTexts("历史记录", "城市")

        clickText("历史记录")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        AppStart.runLooperUntil(10_000) { texts().takeIf { "城市" !in it } }
        assertEquals(emptyList<String>(), runBlocking { history().keywords().first() })
    }

    @Test
    fun aTypeTabListsTheResultsOfItsType() {
        openSearch()
        search("周舟")
        waitForTexts("全部", "剧集", "星河远航", "长安夜话")

        clickText("剧集")

        waitForTexts("长安夜话")
        AppStart.runLooperUntil(10_000) { texts().takeIf { "星河远航" !in it } }
    }

    @Test
    fun aResultOpensThePlayer() {
        openSearch()
        search("迷雾")
        waitForTexts("迷雾公寓")
        // The row's first, larger line names the video (its details are the line below).
        assertEquals(R.id.titleText2, find(screen.window.decorView) { it is TextView && it.isShown && it.text.toString() == "迷雾公寓" }!!.id)

        clickText("迷雾公寓")

        val started = shadowOf(screen).nextStartedActivity
        assertEquals("top.calmetra.talnotia.player.PlayerActivity", started.component!!.className)
        assertEquals(202, started.getIntExtra("video_id", 0))
    }
}
