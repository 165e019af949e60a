/*
 * Builds a new RegisterViewModel over the repository it was given each time create is asked for
 * that class, and refuses every other class.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.register.RegisterViewModel
import app.repository.Cancelable

/** Builds the register sheet's RegisterViewModel over the user repository. */
class RegisterViewModelFactory(private val repository: Cancelable) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for RegisterViewModel or any supertype of it through;
        // any other class falls through and throws.
        if (modelClass.isAssignableFrom(RegisterViewModel::class.java)) {
            return RegisterViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
