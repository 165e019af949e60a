/*
 * Loads everything from the repository on its dispatcher into EventCollector with 8. On failure,
 * reportError receives the AllViewModel's state.
 */
package app.fragment.collectors

import app.talnotia.ui.EventCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.fragment.viewmodel.AllViewModel

suspend fun loadAll(viewModel: AllViewModel) {
    viewModel.repository.loadAll()
        .flowOn(viewModel.repository.dispatcher)
        .catch { runErrorHandler(viewModel, it) }
        .collect(EventCollector(8, viewModel))
}
