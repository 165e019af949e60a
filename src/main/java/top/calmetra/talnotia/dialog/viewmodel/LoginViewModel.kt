package top.calmetra.talnotia.dialog.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.Cancelable
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * View model of the log-in sheet: the user repository the log-in goes through, and the messages
 * the sheet shows (empty fields, success, the server's refusal).
 */
class LoginViewModel(val repository: Cancelable) : ViewModel() {
    /** No replay: the sheet collects while it is shown. */
    val events = MutableSharedFlow<String>()
}
