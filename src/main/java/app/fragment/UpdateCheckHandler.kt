/*
 * Receives success values from settings-screen state flows, and the type chooses how each is read.
 * Type 0 expects an AppVersion and either opens UpdateFragment with its details or posts a
 * message; ObserveDownloadJob uses this type. Any other type expects a login flag. A value of the
 * wrong type, null included, fails the cast with ClassCastException.
 */
package app.fragment

import android.view.View
import androidx.core.os.bundleOf
import app.network.model.AppVersion
import com.bytedance.scene.navigation.NavigationSceneGetter
import J2.b_2 as FragmentTarget
import J2.a_2 as NavigateOptions
import z2.f_2 as DefaultTransition

// type 为 0 时处理版本检查结果，否则按登录状态切换退出登录与账号入口
class UpdateCheckHandler(
    private val owner: SettingFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val version = value as AppVersion
                // Navigates to UpdateFragment only when the code is strictly greater than 631;
                // otherwise it shows a toast.
                if (631 < version.code) {
                    val target = FragmentTarget(UpdateFragment::class.java)
                    val transition = DefaultTransition()
                    // The options fields are filled one by one, and the result is passed to e0
                    // together with the args bundle.
                    val options = NavigateOptions()
                    options.d = target
                    options.c = false
                    options.b = null
                    options.a = transition
                    // The receiving fragment must read the same keys (title, desc, name, url and
                    // force) to get the version details.
                    val args = bundleOf("title" to version.title, "desc" to version.description, "name" to version.name,
                        "url" to version.url, "force" to version.force)
                    NavigationSceneGetter.requireNavigationScene(owner).e0(UpdateFragment::class.java, args, options)
                } else {
                    owner.postMessage("已经是最新的版本了")
                }
            }
            else -> {
                val loggedIn = value as Boolean
                val logoutBinding = owner.binding
                val logoutVisibility: Int
                // When logged in, the action button opens ClickHandler mode 2's confirmation
                // dialog. setOnClickListener(null) does not clear clickability on an Android View,
                // so isClickable is set to false explicitly before the button is hidden.
                if (loggedIn) {
                    owner.binding.actionButton.setOnClickListener(ClickHandler(owner, 2))
                    logoutVisibility = View.VISIBLE
                } else {
                    owner.binding.actionButton.setOnClickListener(null)
                    owner.binding.actionButton.isClickable = false
                    logoutVisibility = View.GONE
                }
                logoutBinding.actionButton.visibility = logoutVisibility
                val accountBinding = owner.binding
                var accountVisibility = View.VISIBLE
                // The account row follows the same pattern with mode 3. It starts VISIBLE and
                // becomes GONE only when logged out, so false hides both rows and true shows both
                // with listeners.
                if (loggedIn) {
                    owner.binding.selectorThemeItem.setOnClickListener(ClickHandler(owner, 3))
                } else {
                    owner.binding.selectorThemeItem.setOnClickListener(null)
                    owner.binding.selectorThemeItem.isClickable = false
                    accountVisibility = View.GONE
                }
                accountBinding.selectorThemeItem.visibility = accountVisibility
            }
        }
    }
}
