package app.fragment

import android.view.View
import app.model.AppVersion
import com.bytedance.scene.navigation.NavigationSceneGetter
import app.route.FragmentTarget
import app.route.NavigateOptions
import app.transition.DefaultTransition

// type 为 0 时处理版本检查结果，否则按登录状态切换退出登录与账号入口
class UpdateCheckHandler(
    private val owner: SettingFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Throws ClassCastException unless the value is an AppVersion.
                val version = value as AppVersion
                // Navigates to UpdateFragment only when versionCode is strictly greater than 631;
                // otherwise it shows a toast.
                if (631 < version.versionCode) {
                    val target = FragmentTarget(UpdateFragment::class.java)
                    val transition = DefaultTransition()
                    val options = NavigateOptions()
                    options.target = target
                    options.singleTop = false
                    options.extras = null
                    options.transition = transition
                    NavigationSceneGetter.requireNavigationScene(owner).e0(UpdateFragment::class.java, null, options)
                } else {
                    owner.showToast("已经是最新的版本了")
                }
            }
            else -> {
                // In this mode the value must be a Boolean login flag.
                val loggedIn = value as Boolean
                val logoutBinding = owner.binding
                val logoutVisibility: Int
                if (loggedIn) {
                    owner.binding.logout.setOnClickListener(ClickHandler(owner, 2))
                    logoutVisibility = View.VISIBLE
                } else {
                    // When logged out, logout is hidden and also made unclickable.
                    owner.binding.logout.setOnClickListener(null)
                    owner.binding.logout.isClickable = false
                    logoutVisibility = View.GONE
                }
                logoutBinding.logout.visibility = logoutVisibility
                val accountBinding = owner.binding
                // The account entry is shown only while logged in.
                var accountVisibility = View.VISIBLE
                if (loggedIn) {
                    owner.binding.account.setOnClickListener(ClickHandler(owner, 3))
                } else {
                    owner.binding.logout.setOnClickListener(null)
                    owner.binding.logout.isClickable = false
                    accountVisibility = View.GONE
                }
                accountBinding.account.visibility = accountVisibility
            }
        }
    }
}
