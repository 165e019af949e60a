/*
 * Drives SceneSwitchAction over a group scene whose container view has id 7. Selecting an item
 * shows the page mapped to the item's id and hides the page shown before. A page is found again by
 * its item id as a tag, so the same page object is reused when its item is selected again.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.ui.ItemData
import com.bytedance.scene.NavigationSceneUtility
import com.bytedance.scene.Scene
import com.bytedance.scene.group.b_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen's tab switch: the selected item's page shows, the page shown before hides. */
@RunWith(RobolectricTestRunner::class)
class SceneSwitchActionTest {
    class PageScene : Scene() {
        override fun H(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }

    /**
     * Id 7 is the container id passed to SceneSwitchAction below.
     */
    class TabsScene : b_2() {
        override fun H(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
            FrameLayout(requireContext()).apply { id = 7 }
    }

    @Test
    fun selectingAnItemShowsItsPageAndHidesTheOneShown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val tabs = NavigationSceneUtility.setupWithActivity(activity, TabsScene::class.java, null).a().getCurrentScene() as b_2
        val home = PageScene()
        val me = PageScene()
        // Maps item ids 1 and 2 to their pages and names 7 as the container they are put in.
        val switch = SceneSwitchAction(tabs, linkedMapOf(1 to home, 2 to me), 7, listOf(1, 2))

        // Selecting 1 and then 2 means both pages exist, so the checks below cover a page that was
        // shown and then hidden.
        switch(ItemData(1, 0, 0))
        switch(ItemData(2, 0, 0))
        assertSame(me, tabs.findSceneByTag("2"))
        assertEquals(View.VISIBLE, me.requireView().visibility)
        assertEquals(View.GONE, home.requireView().visibility)

        // Switching back shows the same home object made before, not a new page.
        switch(ItemData(1, 0, 0))
        assertEquals(View.VISIBLE, home.requireView().visibility)
        assertEquals(View.GONE, me.requireView().visibility)
    }
}
