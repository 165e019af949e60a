package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.NavigationSceneUtility
import com.bytedance.scene.Scene
import com.bytedance.scene.h_2
import java.io.File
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

/**
 * The browse jobs: each screen is pushed on the navigation scene of a started activity (as the home
 * page's section "more" does), loads from the API server replacement and is checked on screen.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    class Root : Scene() {
        override fun H(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }

    private lateinit var activity: ComponentActivity

    /** Starts an activity with the app's theme and pushes [scene] over a plain root scene. */
    private fun open(scene: Class<out h_2>, args: Bundle? = null): View {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        controller.get().setTheme(R.style.Theme_Talnotia)
        activity = controller.setup().get()
        val navigation = NavigationSceneUtility.setupWithActivity(activity, Root::class.java, null).a()
        navigation.e0(scene, args, J2.a_2())
        return navigation.getCurrentScene().requireView()
    }

    private fun textsOf(view: View) = AppStart.visibleTexts(view)

    private fun waitForTexts(view: View, vararg wanted: String): List<String> =
        AppStart.runLooperUntil(20_000) { textsOf(view).takeIf { texts -> wanted.all { it in texts } } }

    /** Clicks the nearest clickable ancestor of the shown text view reading [text]. */
    private fun clickText(root: View, text: String) {
        var view: View = find(root) { it is TextView && it.isShown && it.text.toString() == text }!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun shownRecycler(root: View, id: Int): RecyclerView =
        AppStart.runLooperUntil(20_000) {
            (find(root) { it.id == id && it.isShown && ((it as RecyclerView).adapter?.itemCount ?: 0) > 0 }) as RecyclerView?
        }

    @Test
    fun sectionListShowsTheVideosOfItsSection() {
        val root = open(CategoryFragment::class.java, Bundle().apply { putInt("id", 2) })
        val list = shownRecycler(root, 2131363516)
        waitForTexts(list, "长安夜话", "迷雾公寓", "城市之光")
        assertTrue("星河远航" !in textsOf(list))
    }

    @Test
    fun aVideoCardOpensThePlayerOnItsVideo() {
        val root = open(CategoryFragment::class.java, Bundle().apply { putInt("id", 2) })
        waitForTexts(shownRecycler(root, 2131363516), "迷雾公寓")

        clickText(root, "迷雾公寓")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("top.calmetra.talnotia.player.PlayerActivity", started.component!!.className)
        assertEquals(202, started.getIntExtra("video_id", 0))
        assertEquals("迷雾公寓", started.getStringExtra("video_name"))
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
