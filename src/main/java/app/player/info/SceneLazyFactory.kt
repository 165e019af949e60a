package app.player.info

import app.ext.dpPx
import com.bytedance.scene.navigation.NavigationSceneGetter
import app.paging.GridSpacingDecoration

class SceneLazyFactory(private val scene: VideoScene, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        // Index 0 builds the grid spacing decoration; any other index returns the navigation
        // scene.
        return when (index) {
            0 -> GridSpacingDecoration(
                // topSpacing (the padding above each item), then the spacing between columns
                scene.V().dpPx(12),
                scene.V().dpPx(6),
            )

            else -> NavigationSceneGetter.requireNavigationScene(scene)
        }
    }
}
