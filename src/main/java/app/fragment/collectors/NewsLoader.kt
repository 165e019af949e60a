package app.fragment.collectors

import app.collect.ViewModelCollector
import app.data.Repository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.fragment.viewmodel.NewsViewModel

internal class NewsLoader(private val viewModel: NewsViewModel) {

    internal suspend fun load() {
        (viewModel.repository as Repository).run {
            // get() runs on the repository's dispatcher; a failure is posted as Failed and nothing
            // is collected.
            flow { emit(get()) }.flowOn(dispatcher).catch {
                viewModel.post(Failed(exception = it))
            }.collect(ViewModelCollector(15, viewModel))
        }
    }

}
