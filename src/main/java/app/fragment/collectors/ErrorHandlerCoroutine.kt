package app.fragment.collectors

import errors.reportError
import kotlinx.coroutines.flow.MutableStateFlow
import top.calmetra.talnotia.fragment.viewmodel.AllViewModel
import top.calmetra.talnotia.fragment.viewmodel.CollectInfoViewModel
import top.calmetra.talnotia.fragment.viewmodel.DiscoverViewModel
import top.calmetra.talnotia.fragment.viewmodel.NewsViewModel
import top.calmetra.talnotia.fragment.viewmodel.RankViewModel
import top.calmetra.talnotia.fragment.viewmodel.SearchViewModel
import top.calmetra.talnotia.fragment.viewmodel.WeeklyInfoViewModel

// Routes a failed flow to the error state or message channel of the view model that started it.
suspend fun runErrorHandler(viewModel: Any, it: Throwable) {
    // There is no else branch, so an error from a view model matching none of these types is
    // ignored.
    when (viewModel) {
        is NewsViewModel -> reportError(it, viewModel._state)
        is AllViewModel -> reportError(it, viewModel._state)
        is WeeklyInfoViewModel -> reportError(it, viewModel._state)
        is DiscoverViewModel -> reportError(it, viewModel._state)
        is CollectInfoViewModel -> viewModel.snackData.emit("发生错误$it")
        is SearchViewModel -> viewModel.mutableSuggestions.value = Loadable.Error(it)
        is RankViewModel -> {
            // The same FailResult goes to both the names and the lists.
            viewModel._state.value = FailResult(it)
            viewModel._rankState.value = FailResult(it)
        }

        is SharedSearchViewModel -> viewModel.sharedEvents.emit("修改密码时发生了一些错误$it")
        is top.calmetra.talnotia.fragment.viewmodel.CollectViewModel -> reportError(
            it,
            viewModel.pageState
        )

        is NavInfoStore -> {
            // The same ErrorState goes to both common and updateDate.
            viewModel.common.j(ErrorState(it))
            viewModel.updateDate.j(ErrorState(it))
        }
        is StateFlowViewModel -> {
            viewModel.onEmit.j(ErrorState(it))
            viewModel.floor.j(ErrorState(it))
        }
        is SharedFlowViewModel -> {
            // This type gets an ErrorState on onPrepared and is also reported through query.
            viewModel.onPrepared.emit(ErrorState(it))
            reportError(it, viewModel.query)
        }
    }
}

// The names this handler gives the view models' state flows (the shrunk code's names); only
// CollectInfoViewModel, AllViewModel and SharedSearchViewModel reach it from the present callers.
private val top.calmetra.talnotia.fragment.viewmodel.CollectViewModel.pageState get() = _state
private val NavInfoStore.common get() = primaryMutable
private val NavInfoStore.updateDate get() = secondaryMutable
private val StateFlowViewModel.onEmit get() = loadState
private val StateFlowViewModel.floor get() = retryState
private val SharedFlowViewModel.onPrepared get() = state
private val SharedFlowViewModel.query get() = events

/** Sets the state flow's value (MutableStateFlow.value, as the shrunk code calls it). */
@Suppress("UNCHECKED_CAST")
private fun MutableStateFlow<*>.j(value: Any?) {
    (this as MutableStateFlow<Any?>).value = value
}

/** The failed state these branches put into a state flow. */
private typealias ErrorState = FailResult
