package app.fragment

import android.view.View
import com.bytedance.scene.navigation.NavigationSceneGetter

/**
 * Rows of the settings screen: 0 opens the about dialog, 1 checks for a new version (ClickHandler
 * mode 1).
 */
class SettingClickListener(private val fragment: SettingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> NavigationSceneGetter.requireNavigationScene(fragment).e0(AboutFragment::class.java, null, null)
            else -> ClickHandler(fragment, 1).onClick(v)
        }
    }
}
