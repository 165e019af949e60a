/*
 * Checks the order of BindingFragment's hooks and where each kind of inset goes, using a minimal
 * Page whose binding is a bare FrameLayout. Each overridden hook appends to calls, so one list
 * records both the lifecycle order and which hook got which inset. The test makes the page the
 * root of a navigation scene, emits one inset of each kind through the activity's FlowViewModel,
 * runs the main looper and compares the whole list.
 */
package app.scene.flow

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.graphics.Insets
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.FlowViewModel
import com.bytedance.scene.NavigationSceneUtility
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingFragmentTest {
    class Page : BindingFragment<ViewBinding>() {
        val calls = mutableListOf<String>()
        override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
            val root = FrameLayout(inflater.context)
            // ViewBinding has a single method, so this lambda returns root as the binding's root
            // view.
            return ViewBinding { root }
        }
        override fun onDeactivate() { calls += "deactivate" }
        override fun onInitView() { calls += "initView" }
        override fun onInitData() { calls += "initData" }
        override fun onActivate() { calls += "activate" }
        override fun onEventHandled(event: Insets) { calls += "top ${event.top}" }
        override fun onEventReceived(event: Insets) { calls += "bottom ${event.bottom}" }
    }

    @Test
    fun hooksRunInOrderAndEachInsetReachesItsHook() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val page = NavigationSceneUtility.setupWithActivity(activity, Page::class.java, null).a().getCurrentScene() as Page
        // The page shares the activity's FlowViewModel: status-bar insets go to onEventHandled,
        // navigation-bar insets to onEventReceived.
        val viewModel = ViewModelProvider(activity)[FlowViewModel::class.java]
        viewModel.emitPopularState(Insets.of(0, 24, 0, 0))
        viewModel.emitHotReadState(Insets.of(0, 0, 0, 48))
        // Idling the main looper delivers both emitted insets before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // deactivate is expected first, ahead of initView, and the insets come only after
        // activate.
        assertEquals(listOf("deactivate", "initView", "initData", "activate", "top 24", "bottom 48"), page.calls)
    }
}
