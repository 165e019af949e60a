/*
 * Exercises the browse screens under Robolectric against a local ApiServer built from the
 * catalogue stub. Some tests push one screen onto a navigation set up over a bare Root scene in a
 * plain ComponentActivity. Others launch the whole app and tap a bottom navigation tab. Either
 * way, each test waits on the looper for expected texts, taps labels through their clickable
 * ancestors, and checks what is shown or which activity was started. One server serves all tests
 * through the lazy companion property, and its settings are copied into system properties before a
 * screen opens.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.fragment.collectors.Success
import app.model2.VideoCardData
import com.bytedance.scene.NavigationSceneUtility
import com.bytedance.scene.Scene
import com.bytedance.scene.h_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.R
import top.calmetra.talnotia.widget.BottomNavigation

/**
 * The browse jobs: each screen is pushed on the navigation scene of a started activity (as the home
 * page's section "more" does), loads from the API server replacement and is checked on screen.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    /**
     * Host scene with only a bare FrameLayout, so the pushed screen is the only content under
     * test.
     */
    class Root : Scene() {
        override fun H(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }

    /**
     * Kept from open so tests can read started intents and the decor view of the same activity.
     */
    private lateinit var activity: ComponentActivity
    /**
     * The scene on top right after the push; the rank test casts it to reach its view model.
     */
    private lateinit var shown: h_2

    /** Starts an activity with the app's theme and pushes [scene] over a plain root scene. */
    private fun open(scene: Class<out h_2>, args: Bundle? = null): View {
        // Copied into system properties before the activity and the screen are created, so
        // anything reading them while the screen loads sees the local server's values.
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        // Set before setup, because setup creates the activity and its views, and the theme must
        // already be in place then.
        controller.get().setTheme(R.style.Theme_Talnotia)
        activity = controller.setup().get()
        val navigation = NavigationSceneUtility.setupWithActivity(activity, Root::class.java, null).a()
        navigation.e0(scene, args, J2.a_2())
        shown = navigation.getCurrentScene()
        return shown.requireView()
    }

    private fun textsOf(view: View) = AppStart.visibleTexts(view)

    private fun waitForTexts(view: View, vararg wanted: String): List<String> =
        AppStart.runLooperUntil(20_000) { textsOf(view).takeIf { texts -> wanted.all { it in texts } } }

    /** Clicks the nearest clickable ancestor of the shown text view reading [text]. */
    private fun clickText(root: View, text: String) {
        // Requires the text view to be shown, so a matching label on a hidden page is passed over.
        var view: View = find(root) { it is TextView && it.isShown && it.text.toString() == text }!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        // Depth first with children in index order, so when several views match, the one earliest
        // in the tree is returned; null only when nothing in the subtree matches.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Waits until a shown view with this id has an adapter with at least one item; a missing
     * adapter counts as zero, and the cast assumes the id names a RecyclerView.
     */
    private fun shownRecycler(root: View, id: Int): RecyclerView =
        AppStart.runLooperUntil(20_000) {
            (find(root) { it.id == id && it.isShown && ((it as RecyclerView).adapter?.itemCount ?: 0) > 0 }) as RecyclerView?
        }

    @Test
    fun sectionListShowsTheVideosOfItsSection() {
        val root = open(CategoryFragment::class.java, Bundle().apply { putInt("id", 2) })
        val list = shownRecycler(root, R.id.recycler3)
        waitForTexts(list, "长安夜话", "迷雾公寓", "城市之光")
        // Checked only after the expected titles have appeared, so a missing title means it was
        // filtered out and not simply that the list had not loaded yet.
        assertTrue("星河远航" !in textsOf(list))
    }

    @Test
    fun aVideoCardOpensThePlayerOnItsVideo() {
        val root = open(CategoryFragment::class.java, Bundle().apply { putInt("id", 2) })
        waitForTexts(shownRecycler(root, R.id.recycler3), "迷雾公寓")

        clickText(root, "迷雾公寓")

        // nextStartedActivity takes the next intent the activity started, so the click must
        // already have started the player when this line runs.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("top.calmetra.talnotia.player.PlayerActivity", started.component!!.className)
        assertEquals(202, started.getIntExtra("video_id", 0))
        assertEquals("迷雾公寓", started.getStringExtra("video_name"))
    }

    /** Starts the app from its launcher and taps the bottom navigation's item [index]. */
    private fun openTab(index: Int): View {
        val screen = AppStart.launch(LOCAL)
        // Waits for the home page's content first, so the bottom navigation has its children
        // before one is tapped by index.
        AppStart.runLooperUntil(30_000) { textsOf(screen.window.decorView).takeIf { "热门电影" in it } }
        screen.findViewById<BottomNavigation>(R.id.navigation)!!.getChildAt(index).performClick()
        return screen.window.decorView
    }

    @Test
    fun theCategoryBrowserFiltersItsGridByArea() {
        val root = openTab(1)
        waitForTexts(root, "电影", "星河远航", "笑到最后", "动作", "大陆")
        // The film page's filter rows run down from the top: the class row above the area row.
        var page: View = find(root) { it is TextView && it.isShown && it.text.toString() == "动作" }!!
        // Climbs from the class label to the first ancestor holding the refresh button, and takes
        // that as the film page, so later lookups stay inside it.
        while (page.findViewById<View>(R.id.button) == null) page = page.parent as View
        // Gives the on-screen y of the first text view with this text inside the page; a smaller y
        // is higher on screen.
        val top = { text: String -> IntArray(2).also { find(page) { it is TextView && it.text.toString() == text }!!.getLocationOnScreen(it) }[1] }
        assertTrue("动作 at ${top("动作")}, 大陆 at ${top("大陆")}", top("动作") < top("大陆"))

        clickText(root, "大陆")

        // The filter has applied once the title outside the area has gone and the one inside it is
        // still shown.
        val texts = AppStart.runLooperUntil(20_000) { textsOf(root).takeIf { "星河远航" !in it && "笑到最后" in it } }
        assertTrue("疾速追击" !in texts)

        // The refresh button loads the filtered grid again: loading, then the grid.
        val grid = page.findViewById<RecyclerView>(R.id.grid_list)!!
        val refreshes = mutableListOf<LoadState>()
        // Starts collecting on the immediate main dispatcher so the refresh states emitted during
        // the button click are recorded.
        val watch = MainScope().launch(Dispatchers.Main.immediate) {
            (grid.adapter as PagingDataAdapter<*, *>).loadStateFlow.collect { refreshes += it.refresh }
        }
        page.findViewById<View>(R.id.button)!!.performClick()
        // Needs a Loading refresh seen and NotLoading as the latest state, so a grid that merely
        // stayed loaded does not pass.
        AppStart.runLooperUntil(20_000) { true.takeIf { LoadState.Loading in refreshes && refreshes.last() is LoadState.NotLoading } }
        // Stops the collector, which would otherwise keep running on MainScope after the test.
        watch.cancel()
        assertTrue("笑到最后" in textsOf(grid))
        assertTrue("星河远航" !in textsOf(grid))
    }

    @Test
    fun theDiscoverTabLoadsTheContactPage() {
        val root = openTab(2)
        val web = AppStart.runLooperUntil(20_000) { find(root) { it is WebView && it.isShown } as WebView? }
        // lastLoadedUrl is null until the web view has been told to load, which keeps the wait
        // going.
        val url = AppStart.runLooperUntil(20_000) { shadowOf(web).lastLoadedUrl }
        assertTrue(url, url.startsWith("http://") && url.endsWith("/contact"))
        // The address serves the page.
        assertTrue(java.net.URL(url).readText().contains("意见反馈"))
    }

    @Test
    fun theRankPageShowsTheChosenListInItsOrder() {
        val root = open(RankFragment2::class.java)
        waitForTexts(root, "热播榜", "高分榜", "新片榜")

        clickText(root, "新片榜")

        val texts = waitForTexts(root, "少年剑心", "城市之光", "长安夜话")
        // Visible texts come in tree order, so increasing indexes show the chosen list's order.
        assertTrue(texts.indexOf("少年剑心") < texts.indexOf("城市之光") && texts.indexOf("城市之光") < texts.indexOf("长安夜话"))

        // Lists that come back empty leave their pages empty, with no image to show.
        val rank = shown as RankFragment2
        // Puts three empty lists straight into the view model's state, without the server.
        rank.rankViewModel._rankState.value = Success(List(3) { emptyList<VideoCardData>() })
        AppStart.runLooperUntil(10_000) { textsOf(root).takeIf { "长安夜话" !in it } }
        // One entry per list; each empty list leaves null.
        assertEquals(listOf(null, null, null), rank.items)
    }

    @Test
    fun theScheduleShowsTheVideosOfTheChosenDay() {
        val root = open(ScheduleFragment::class.java)

        clickText(root, "一")
        assertTrue("迷雾公寓" !in waitForTexts(root, "长安夜话"))

        clickText(root, "三")
        AppStart.runLooperUntil(20_000) { textsOf(root).takeIf { "迷雾公寓" in it && "长安夜话" !in it } }
    }

    @Test
    fun theNewsListShowsThePinnedNoticeFirstWithItsDayAndOpensANotice() {
        val root = open(NewsFragment::class.java)
        val texts = waitForTexts(root, "本地服务已启动", "新增动漫分类")
        assertTrue(texts.indexOf("本地服务已启动") < texts.indexOf("新增动漫分类"))
        // Each notice shows the day the catalogue gives it (create_time 1712000000 and 1711000000 s).
        val day = { seconds: Long -> java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date(seconds * 1000)) }
        assertTrue(texts.toString(), texts.any { it.startsWith(day(1712000000)) } && texts.any { it.startsWith(day(1711000000)) })

        // A notice opens its text in the app.
        clickText(root, "本地服务已启动")
        waitForTexts(activity.window.decorView, "所有数据都由本机的服务提供。")
    }

    private companion object {
        /**
         * Started on first use and then shared by every test in the class; the catalogue path is
         * relative to the test run's working directory.
         */
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
