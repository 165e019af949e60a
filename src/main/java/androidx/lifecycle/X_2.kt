package androidx.lifecycle

import com.bytedance.scene.h_2
import com.bytedance.scene.navigation.NavigationSceneGetter

/**
 * The app's no-argument lambdas that the shrinker merged under one name, told apart by kind.
 * Kinds 9, 17 and 20 hand out the value they captured: 9 the array class that seeds
 * AppUtils.typeToString's component-type sequence, 17 the collection page's paging source
 * (CollectInfoLoadCoroutine's pager factory) and 20 the query paging source (SourceCollector's).
 * Kinds 21 to 26 give the player panels (colour picker, colour settings, player settings, player
 * options, video list, episode panel) the owner of the view models they share with the player:
 * the navigation scene above the panel, where VideoScene keeps its VideoViewModel too.
 * Kinds 13 and 14 run after a log-in (the log-in sheet) or a registration (the register sheet)
 * went through: the sheet, on top of its navigation scene, is closed.
 */
class X_2<T>(private val kind: Int, private val captured: Any?) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        9, 17, 20 -> captured as T
        // The history view model makes each paging source of its pager.
        18 -> (captured as () -> T)()
        21, 22, 23, 24, 25, 26 -> (captured as h_2).navigationScene as T
        13, 14 -> NavigationSceneGetter.requireNavigationScene(captured as h_2).d0() as T
        else -> throw IllegalArgumentException("kind $kind")
    }
}
