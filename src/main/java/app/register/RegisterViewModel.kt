package app.register

import androidx.lifecycle.ViewModel
import app.repository.Cancelable
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * View model of the register sheet: the user repository the registration goes through, and the
 * messages the sheet shows (the length checks, success or failure).
 */
class RegisterViewModel(val repository: Cancelable) : ViewModel() {
    /** No replay: the sheet collects while it is shown. */
    val events = MutableSharedFlow<String>()
}
