package app.fragment.collectors

import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel as ErrorSource

class ErrorMessageCollector(
    private val owner: ErrorSource,
    private val onDone: () -> Unit
) : FlowCollector<String> {
    // Shows the message, clears the stored login data, then runs the callback
    override suspend fun emit(value: String) {
        owner.messages.emit(value)
        owner.userStore.clearLogin()
        owner.userStore.clearProfile()
        // onDone runs only after both clears finish; a throw from either skips it.
        onDone.invoke()
    }
}
