package app.player.info

import app.ext.dpPx
import com.bytedance.scene.navigation.NavigationSceneGetter
import app.paging.GridDecoration

class SceneProviderFactory(private val scene: VideoInfoFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        // Index 0 gives the app bar listener and 1 the grid decoration with 12 dp as its third argument;
        // every other index returns the navigation scene.
        return when (index) {
            0 -> LoadStateObserver(scene)

            1 -> GridDecoration(
                0,
                scene.V().dpPx(0),
                scene.V().dpPx(12),
            )

            2 -> {
                // Both inner branches return the same value, so index 2 and above behave alike.
                when (index) {
                    2 -> NavigationSceneGetter.requireNavigationScene(scene)
                    else -> NavigationSceneGetter.requireNavigationScene(scene)
                }
            }

            else -> {
                when (index) {
                    2 -> NavigationSceneGetter.requireNavigationScene(scene)
                    else -> NavigationSceneGetter.requireNavigationScene(scene)
                }
            }
        }
    }
}
