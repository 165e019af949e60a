package app.ui.callback

import app.fragment.ResetPasswordFragment
import com.bytedance.scene.navigation.NavigationSceneGetter

/**
 * Runs after an action went through. Kind 8 (the password change) leaves the password screen.
 */
class ActionCallback(private val kind: Int, private val fragment: ResetPasswordFragment) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> NavigationSceneGetter.requireNavigationScene(fragment).d0()
        }
    }
}
