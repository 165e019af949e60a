/*
 * Sends a password change for the stored user. Results go to ChangePasswordCollector with the
 * callback, and failures go to runErrorHandler.
 */
package app.fragment.collectors

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

suspend fun fetchPage(viewModel: SharedSearchViewModel, keyword: String, source: String, collector: () -> Unit) {
    val firstPage = viewModel.repository.userId().first()

    val weight = viewModel.repository.token().first()

    // weight holds the token and firstPage the user id, and they are passed in that order.
    viewModel.dependency.changePassword(weight, firstPage, keyword, source)
        .flowOn(viewModel.dependency.dispatcher).catch { runErrorHandler(viewModel, it) }
        .collect(ChangePasswordCollector(viewModel, collector))
}
