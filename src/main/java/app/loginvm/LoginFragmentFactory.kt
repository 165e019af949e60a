/*
 * Builds a LoginViewModel over the repository it was given, but only when the factory was
 * constructed with kind 0; with any other kind, create always throws.
 */
package app.loginvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.Cancelable
import top.calmetra.talnotia.dialog.viewmodel.LoginViewModel

/** Builds the log-in sheet's LoginViewModel over the user repository (kind 0, the only one). */
class LoginFragmentFactory(private val repository: Cancelable, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both checks must hold: kind 1, or a class that LoginViewModel cannot be assigned to,
        // reaches the IllegalArgumentException below.
        if (kind == 0 && modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
