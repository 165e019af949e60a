/*
 * Handles the two click targets of LoginFragment. Index 0 opens RegisterDialog with a fade
 * transition, and any other index starts the login request with the entered phone and password
 * text.
 */
package app.login

import top.calmetra.talnotia.R
import android.view.View
import androidx.lifecycle.X_2
import ui.animation.FadeTransition
import app.device.DeviceFeatures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewmodel.ViewModelScopes
import app.loginvm.LoginTask
import J2.a_2 as SceneSettings

class LoginClickListener(
    fragment: LoginFragment,
    index: Int,
) : View.OnClickListener {
    @JvmField
    val index: Int = index

    @JvmField
    val fragment: LoginFragment = fragment

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val transition = FadeTransition(R.id.transition)
                // The settings carry only the FadeTransition built on R.id.transition; the other
                // three fields are cleared before e0 receives them.
                val settings = SceneSettings()
                settings.d = null
                settings.c = false
                settings.b = null
                settings.a = transition
                DeviceFeatures.getNavigator(fragment).e0(RegisterDialog::class.java, null, settings)
            }
            else -> {
                // Reading .value creates the lazy LoginViewModel here if nothing has read it yet.
                val value = fragment.loginViewModel.value
                val phone: Any? = fragment.requireBinding().phoneInput.text
                val phoneStr = java.lang.String.valueOf(phone)
                val captchaStr = fragment.requireBinding().passwordInput.editText.text.toString()
                val owner = X_2<Unit>(13, fragment)
                val handler = UnitFunction
                // LoginTask gets the two strings, the view model, UnitFunction and the X_2 owner,
                // and runs on Dispatchers.IO in the scope ViewModelScopes.scopeOf returns for the
                // view model.
                ViewModelScopes.scopeOf(value).launch(Dispatchers.IO, block = LoginTask(phoneStr, captchaStr, value, handler, owner))
            }
        }
    }
}
