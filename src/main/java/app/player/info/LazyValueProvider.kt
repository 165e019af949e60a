package app.player.info

import app.util.dpToPx
import app.paging.GridSpacingDecoration
import com.bytedance.scene.navigation.NavigationSceneGetter

class LazyValueProvider(private val fragment: PlaylistFragment, private val fragmentType: Int) :
    Function0<Any?> {

    override fun invoke(): Any? {
        // Type 0 yields grid spacing of 6dp and 12dp in pixels; any other type yields
        // the navigation scene (the store of the player's view models).
        return when (fragmentType) {
            0 -> {
                GridSpacingDecoration(
                    fragment.V().dpToPx(6),
                    fragment.V().dpToPx(12)
                )
            }

            else -> {
                NavigationSceneGetter.requireNavigationScene(fragment)
            }
        }

    }
}
