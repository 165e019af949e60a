package app.comment2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import app.device.DeviceFeatures
import app.paging.SegmentPagingSource
import top.calmetra.talnotia.player.scene.viewmodel.CommentViewModel

class LoadFlowCoroutine(
    val viewModel: CommentViewModel,
    val source: () -> SegmentPagingSource,
) {
    suspend operator fun invoke() {
        // The pager gets a new source whenever it asks for one.
        val pagingFlow = Pager(r1.e1_2()) { source() }.flow
        val scope = viewModel.viewModelScope
        // Caching is tied to viewModelScope; each PagingData goes to commentsState (what
        // EventCollector's tag 25 does).
        val cached = DeviceFeatures.cache(pagingFlow, scope)
        cached.collect { viewModel.commentsState.value = it }
    }
}
