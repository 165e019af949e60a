package app.fragment.collectors

import errors.reportError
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
        is NewsViewModel -> reportError(it, viewModel.pageState)
        is AllViewModel -> reportError(it, viewModel.dateState)
        is WeeklyInfoViewModel -> reportError(it, viewModel.process)
        is DiscoverViewModel -> reportError(it, viewModel.process)
        is CollectInfoViewModel -> viewModel.snackData.emit("发生错误$it")
        is SearchViewModel -> reportError(it, viewModel.index)
        is RankViewModel -> {
            // The same ErrorState goes to both loadState and retryState.
            viewModel.loadState.j(ErrorState(it))
            viewModel.retryState.j(ErrorState(it))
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
