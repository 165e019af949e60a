package top.calmetra.talnotia

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ContentAdapter
import app.adapter.ItemViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts from its launcher: splash, then the main screen with the home page's sections from the server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensTheMainScreenWithTheHomeSections() {
        val screen = AppStart.launch(AppStart.server())

        assertTrue(screen is MainActivity)
        assertTrue(screen.application is MainApplication)
        assertNotNull(screen.findViewById(R.id.navigation))
        assertNotNull(screen.findViewById(R.id.mainContainer))
        val texts = AppStart.runLooperUntil(30_000) { AppStart.visibleTexts(screen.window.decorView).takeIf { "热门电影" in it } }
        assertTrue("热门剧集" in texts)

        // A section bound again (as a recycled row is) shows its videos once, not twice.
        val list = UserListsScreens.find(screen.window.decorView) { it is RecyclerView && it.adapter is ContentAdapter } as RecyclerView
        val section = list.findViewHolderForAdapterPosition(0) as ItemViewHolder
        val rows = section.road.childCount
        list.adapter!!.onBindViewHolder(section, 0)
        assertEquals(rows, section.road.childCount)
    }
}
