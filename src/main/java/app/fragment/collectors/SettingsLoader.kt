/*
 * Signals loading: emits LoadingResult on events, then stores it in state.
 */
package app.fragment.collectors

internal class SettingsLoader(private val owner: SharedFlowViewModel) {
    suspend fun load() {
        owner.events.emit(LoadingResult())
        owner.state.value = LoadingResult()
    }
}
