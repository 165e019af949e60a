/*
 * Handles clicks inside RegisterDialog. Index 0 calls d0 on the dialog's navigator, and any other
 * index launches RegisterTask with the entered phone and password.
 */
package app.login

import android.view.View
import androidx.lifecycle.X_2
import app.device.DeviceFeatures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.EmptyUnitFunction
import app.viewmodel.ViewModelScopes
import app.loginvm.RegisterTask

class LoginNavClickListener(
    dialog: RegisterDialog,
    index: Int,
) : View.OnClickListener {
    @JvmField
    val index: Int = index

    @JvmField
    val dialog: RegisterDialog = dialog

    override fun onClick(v: View) {
        when (index) {
            0 -> DeviceFeatures.getNavigator(dialog).d0()
            else -> {
                val value = dialog.registerViewModel
                val phone: Any? = dialog.requireBinding().inputEdit.text
                val phoneStr = java.lang.String.valueOf(phone)
                val captchaStr = dialog.requireBinding().passwordEdit.editText.text.toString()
                val handler = EmptyUnitFunction
                val owner = X_2<Unit>(14, dialog)
                // The task runs on Dispatchers.IO in the scope ViewModelScopes.scopeOf returns for
                // registerViewModel. It receives EmptyUnitFunction and the X_2 owner along with
                // the two strings.
                ViewModelScopes.scopeOf(value).launch(Dispatchers.IO, block = RegisterTask(phoneStr, captchaStr, value, handler, owner))
            }
        }
    }
}
