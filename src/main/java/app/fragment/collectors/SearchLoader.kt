package app.fragment.collectors

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel

internal class SearchLoader(private val viewModel: MeViewModel) {

    suspend fun load() {
        // Only the first stored user value is read; later changes don't restart the request.
        val (uid, token) = viewModel.userStore.observe().first()

        // No usable user record: report it and stop
        if (token.isEmpty() || uid == -1) {
            viewModel.messages.value = VideoListUrlBuilder()
            return
        }

        viewModel.requestStore
            .createRequestObservable(token, uid, 1, 6)
            .catch { viewModel.post(Failed(it)) }
            .collect(MeStateCollector(viewModel, 1))
    }

}
