package navigation

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationSceneGetter

/** Opens scenes from a scene: pushes them onto the navigation scene that holds it. */
class Navigation private constructor(private val scene: Scene) {

    /** Pushes a new scene of that class, without arguments. */
    fun navigate(sceneClass: Class<out Scene>) {
        NavigationSceneGetter.requireNavigationScene(scene).e0(sceneClass, null, null)
    }

    companion object {
        @JvmStatic
        fun of(scene: Scene): Navigation = Navigation(scene)
    }
}
