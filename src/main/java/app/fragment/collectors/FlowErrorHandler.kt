package app.fragment.collectors

import top.calmetra.talnotia.fragment.viewmodel.RankViewModel
import top.calmetra.talnotia.fragment.viewmodel.WeeklyInfoViewModel

/**
 * The error step of a view model's load (its flow's catch): puts the error into the view model's
 * state as a FailResult. kind names the load: 6 the rank lists (names and lists), 11 a weekday's
 * schedule page, 10 the version check.
 */
class FlowErrorHandler(private val viewModel: Any, private val kind: Int) {
    fun handleError(error: Throwable) {
        when (kind) {
            6 -> {
                val viewModel = viewModel as RankViewModel
                viewModel._state.value = FailResult(error)
                viewModel._rankState.value = FailResult(error)
            }
            11 -> (viewModel as WeeklyInfoViewModel)._state.value = FailResult(error)
            // 5 a home section's page (CategoryFragment: StateFlowViewModel's list).
            5 -> (viewModel as StateFlowViewModel).loadState.value = FailResult(error)
            // start: the version check at start-up (SharedFlowViewModel's repository.start()).
            10 -> (viewModel as SharedFlowViewModel).state.value = FailResult(error)
        }
    }
}
