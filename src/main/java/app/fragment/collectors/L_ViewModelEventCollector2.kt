package app.fragment.collectors

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.fragment.viewmodel.CollectViewModel

/**
 * Catch block of a view model's load flow (collector, error, continuation): hands the caught
 * error to the view model's state, so the screen shows its error page (kind 2: the favourites'
 * type tabs). It never suspends.
 */
class L_ViewModelEventCollector2(
    private val viewModel: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : Function3<FlowCollector<Any?>, Throwable, Continuation<Unit>, Any?> {
    override fun invoke(collector: FlowCollector<Any?>, error: Throwable, continuation: Continuation<Unit>): Any? {
        when (kind) {
            2 -> (viewModel as CollectViewModel).titleState.value = FailResult(error)
            3 -> (viewModel as top.calmetra.talnotia.fragment.viewmodel.DiscoverViewModel)._state.value = FailResult(error)
            // search: the search results' type tabs
            8 -> (viewModel as top.calmetra.talnotia.fragment.viewmodel.SearchViewModel).mutableSuggestions.value = Loadable.Error(error)
            else -> throw IllegalArgumentException("kind $kind")
        }
        return Unit
    }
}
