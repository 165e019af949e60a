/*
 * Turns one click into a settings-screen action chosen by an integer code. Codes 0 and 2 show a
 * confirmation dialog, code 1 starts an update check in the settings view model, and any other
 * value pushes ResetPasswordFragment onto the navigation scene.
 */
package app.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.dialog.DialogCallback
import com.bytedance.scene.navigation.NavigationSceneGetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.calmetra.talnotia.fragment.viewmodel.CheckUpdateJob

class ClickHandler(
    private val owner: SettingFragment,
    private val action: Int,
) : View.OnClickListener {
    /**
     * Mode 2 opens the logout dialog and mode 3 falls to the account route (the password change), matching
     * UpdateCheckHandler's values.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val builder = AlertDialog.Builder(owner.requireContext()).setTitle("清除缓存")
                builder.setMessage("确定清除缓存吗？")
                builder.setNegativeButton("取消", DialogAction(1))
                builder.setPositiveButton("确定", DialogAction(2))
                builder.show()
            }
            1 -> {
                val settingViewModel = owner.settingViewModel
                // Launches CheckUpdateJob on the IO dispatcher in the view model's scope, so the
                // check is not tied to the clicked view and is cancelled with the view model.
                settingViewModel.viewModelScope.launch(Dispatchers.IO, block = CheckUpdateJob(settingViewModel))
            }
            2 -> {
                val builder = AlertDialog.Builder(owner.requireContext()).setTitle("退出账号登录")
                builder.setMessage("确定退出账号登录吗？")
                builder.setNegativeButton("取消", DialogAction(3))
                // Only this positive button hands the owner to DialogCallback. The cancel buttons
                // and the cache dialog's confirm button get only a DialogAction code.
                builder.setPositiveButton("确定", DialogCallback(2, owner))
                builder.show()
            }
            else -> NavigationSceneGetter.requireNavigationScene(owner).e0(ResetPasswordFragment::class.java, null, null)
        }
    }
}
