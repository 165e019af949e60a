package app.fragment.collectors

import app.model2.HistoryData
import app.model2.HistoryVideoItemData
import app.network.model.HistoryItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel

internal class SearchLoader(private val viewModel: MeViewModel) {

    suspend fun load() {
        // Only the first stored user value is read; later changes don't restart the request.
        val (uid, token) = viewModel.userStore.observe().first()

        // No usable user record: report it and stop
        if (token.isEmpty() || uid == -1) {
            // An empty strip: the page hides the history section.
            viewModel.messages.value = Success(emptyList<Any>())
            return
        }

        viewModel.requestStore
            .createRequestObservable(token, uid, 1, 6)
            // The strip's items as the list shows watched videos.
            .map { result ->
                HistoryData(result.total, ArrayList(result.data.map {
                    val item = it as HistoryItem
                    HistoryVideoItemData(item.vodId, item.vodName, item.vodPic, item.watchTime, item.lastPlayTime,
                        item.totalTime, item.videoSectionName)
                }))
            }
            .catch { viewModel.post(FailResult(it)) }
            .collect(MeFlowCollector(viewModel, 1))
    }

}
