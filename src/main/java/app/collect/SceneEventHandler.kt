package app.collect

import androidx.core.os.bundleOf
import app.fragment.UpdateFragment
import app.model2.Version
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationSceneGetter
import J2.a_2 as NavigateOptions
import J2.b_2 as FragmentTarget
import z2.f_2 as DefaultTransition

/**
 * Kind 25: the start-up version check's result on the main scene (HomeDataCollector). A version
 * whose code is above this build's (631) opens UpdateFragment, as the settings' check does
 * (UpdateCheckHandler kind 0); an older or equal one shows nothing.
 */
class SceneEventHandler(private val kind: Int, private val owner: Scene) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val version = value as Version
        if (631 < version.code) {
            val options = NavigateOptions()
            options.d = FragmentTarget(UpdateFragment::class.java)
            options.c = false
            options.b = null
            options.a = DefaultTransition()
            val args = bundleOf("title" to version.title, "desc" to version.desc, "name" to version.name,
                "url" to version.url, "force" to version.force)
            NavigationSceneGetter.requireNavigationScene(owner).e0(UpdateFragment::class.java, args, options)
        }
    }
}
