package app.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.scene.group.b_2

/**
 * A group scene whose view is the content view its subclass makes.
 */
abstract class BaseScene : b_2() {
    abstract fun createContentView(inflater: LayoutInflater, group: ViewGroup): ViewGroup

    final override fun H(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
        createContentView(inflater, container)

    /**
     * Immersive mode: the page draws under the system bars and adds their insets back itself
     * (RankFragment2 switches it on once in onCreate). The scene hosting this one, when it is a
     * BaseScene too, follows through [immersiveController].
     */
    var immersive = false
    val immersiveController: BaseScene? get() = parentScene as? BaseScene

    /**
     * Swipe-back switched on (ScheduleFragment, once in onCreate); [swipeLayout] is the page's
     * edge-swipe layout. The stand-in navigation scene pops pages by back press only and gives
     * pages no such layout, so it is null and only the switch is kept.
     */
    var swipeInitialized = false
    val swipeLayout: SwipeSwitch? get() = null

    /** An edge-swipe layout's on/off switch. */
    class SwipeSwitch {
        var enabled = false
    }
}
