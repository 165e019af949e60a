package app.fragment.collectors

import app.collect.ViewModelCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.fragment.viewmodel.NewsViewModel

internal class NewsLoader(private val viewModel: NewsViewModel) {

    internal suspend fun load() {
        viewModel.repository.run {
            // get() runs on the repository's dispatcher; a failure is posted as FailResult and nothing
            // is collected.
            flow { emit(get()) }.flowOn(dispatcher).catch {
                viewModel._state.value = FailResult(it)
            }.collect(ViewModelCollector(15, viewModel))
        }
    }

}
