package top.calmetra.talnotia

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.calmetra.talnotia.widget.BottomNavigation

/** The main screen's bottom navigation: tapping an item shows its page in place of the home page. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {
    @Test
    fun tappingTheLastItemShowsTheMePage() {
        val screen = AppStart.launch(AppStart.server())
        AppStart.runLooperUntil(30_000) { AppStart.visibleTexts(screen.window.decorView).takeIf { "热门电影" in it } }

        screen.findViewById<BottomNavigation>(R.id.navigation)!!.getChildAt(3).performClick()

        val texts = AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(screen.window.decorView).takeIf { "观看历史" in it } }
        assertFalse("热门电影" in texts)
    }
}
