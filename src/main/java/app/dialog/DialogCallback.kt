package app.dialog

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.fragment.SettingFragment
import app.fragment.collectors.SettingsClearer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirm button of a settings dialog. Mode 2 (the logout dialog) logs out: the user store goes
 * back to logged out, which hides the logout and account rows.
 */
class DialogCallback(private val mode: Int, private val owner: SettingFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            2 -> {
                val viewModel = owner.settingViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) { SettingsClearer(viewModel).run() }
            }
        }
    }
}
