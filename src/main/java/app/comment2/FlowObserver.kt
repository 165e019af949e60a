package app.comment2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import app.device.DeviceFeatures
import app.paging.DanmakuPagingSource

class FlowObserver(
    val viewModel: CommentPlayerViewModel,
    val query: () -> DanmakuPagingSource,
) {
    suspend operator fun invoke() {
        // The pager asks for a new source at each refresh, and query makes one each time.
        val pagingFlow = Pager(r1.e1_2()) { query() }.flow
        val scope = viewModel.viewModelScope
        val flow = DeviceFeatures.cache(pagingFlow, scope)
        // Tag 1 separates this stream from CommentLoader's 0.
        flow.collect(PagingEventCollector(viewModel, 1))
    }
}
