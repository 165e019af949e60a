package app.login

import android.view.View
import androidx.lifecycle.X_2
import app.core.Navigation
import app.coroutines.DefaultDispatchers
import app.viewmodel.ViewModelScopes
import app.loginvm.RegisterTask
import kotlin.jvm.internal.x_2

/**
 * Index 0 leaves the register dialog by navigating up. Any other index submits a registration with
 * the phone and password fields.
 */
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
            0 -> Navigation.findNavigator(dialog).navigateUpTo()
            else -> {
                val value = dialog.registerViewModel.value
                val phone: Any? = dialog.requireBinding().phoneInput.text
                // String.valueOf turns null text into "null" instead of throwing.
                val phoneStr = java.lang.String.valueOf(phone)
                val captchaStr = dialog.requireBinding().passwordInput.editText.text.toString()
                val handler = RegisterFailureHandler.INSTANCE
                val owner = X_2(14, dialog)
                // Mirrors the login submit, but uses the register view model,
                // RegisterFailureHandler and an owner built from this dialog. It is started in the
                // view model's scope with the background dispatcher.
                x_2.B(
                    ViewModelScopes.scopeOf(value), DefaultDispatchers.background, 0,
                    RegisterTask(phoneStr, captchaStr, value, handler, owner, null), 2
                )
            }
        }
    }
}
