/*
 * Tests a navigation scene set up on a plain ComponentActivity in two ways: pushing a scene and
 * going back with the back dispatcher, and a group scene with a hidden child. PageScene and
 * TabsScene are minimal scenes whose views are bare FrameLayouts. TabsScene adds two PageScene
 * children to its container with id 7 and hides the second. After each step the tests compare each
 * scene's h with s_2 constants, together with its view's visibility, which fixes the expected
 * values across push, pop, show, and the activity's stop and destroy.
 */
package com.bytedance.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.bytedance.scene.group.b_2
import com.bytedance.scene.navigation.PushResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationSceneHostTest {
    class PageScene : Scene() {
        override fun H(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }

    class TabsScene : b_2() {
        /**
         * Id 7 is the container that Q adds both children to, so the two must match.
         */
        override fun H(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
            FrameLayout(requireContext()).apply { id = 7 }

        /**
         * super.Q runs before the children are added, and the second child is hidden as soon as it
         * is added, so it starts hidden.
         */
        override fun Q(view: View, savedInstanceState: Bundle?) {
            super.Q(view, savedInstanceState)
            add(7, PageScene(), "first")
            add(7, PageScene(), "second")
            hide(findSceneByTag("second")!!)
        }
    }

    @Test
    fun backPressesPopThePushedSceneThenLeaveTheActivity() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val navigation = NavigationSceneUtility.setupWithActivity(activity, PageScene::class.java, null).a()
        val root = navigation.getCurrentScene()
        var result: Any? = null
        // The callback keeps whatever result the pushed scene sets; the test reads it after the
        // pop.
        val options = J2.a_2().apply { b = PushResultCallback { result = it } }
        // Pushes a second PageScene with these options and with 2 under "id" in its arguments.
        navigation.e0(PageScene::class.java, Bundle().apply { putInt("id", 2) }, options)
        val top = navigation.getCurrentScene()
        // A scene finds itself through its view's context.
        assertSame(top, top.requireView().context.getSystemService("scene"))
        assertEquals(2, top.requireArguments().getInt("id"))
        assertEquals(s_2.RESUMED, top.h)
        assertEquals(s_2.ACTIVITY_CREATED, root.h)
        // The root's view is GONE while the pushed scene is on top, and it is VISIBLE again after
        // the pop.
        assertEquals(View.GONE, root.requireView().visibility)

        // The result is set before the back press, so the callback gets "picked" when the scene is
        // popped.
        navigation.setResult(top, "picked")
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(s_2.NONE, top.h)
        assertEquals("picked", result)
        assertEquals(s_2.RESUMED, root.h)
        assertEquals(View.VISIBLE, root.requireView().visibility)

        // With only the root left, the next back press finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aHiddenChildStaysStoppedUntilShown() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val navigation = NavigationSceneUtility.setupWithActivity(controller.get(), TabsScene::class.java, null).a()
        val tabs = navigation.getCurrentScene() as b_2
        val second = tabs.findSceneByTag("second")!!
        assertEquals(s_2.RESUMED, tabs.findSceneByTag("first")!!.h)
        assertEquals(s_2.ACTIVITY_CREATED, second.h)
        assertEquals(View.GONE, second.requireView().visibility)

        tabs.show(second)
        assertEquals(s_2.RESUMED, second.h)
        // Pausing and stopping the activity moves the shown child back to ACTIVITY_CREATED, and
        // destroying it brings the child to NONE.
        controller.pause().stop()
        assertEquals(s_2.ACTIVITY_CREATED, second.h)
        controller.destroy()
        assertEquals(s_2.NONE, second.h)
    }
}
