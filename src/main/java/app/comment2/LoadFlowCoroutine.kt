package app.comment2

import androidx.lifecycle.viewModelScope
import app.download4.CompatDelegate
import app.device.DeviceFeatures
import app.talnotia.ui.EventCollector
import app.pager.ResourceFetcher
import app.paging.SegmentPagingSource
import top.calmetra.talnotia.player.scene.viewmodel.CommentViewModel

class LoadFlowCoroutine(
    val viewModel: CommentViewModel,
    val source: SegmentPagingSource,
) {
    suspend operator fun invoke() {
        // id 0 makes the lambda return this same source whenever the pager asks for one.
        val pagingFlow = CompatDelegate(
            ResourceFetcher(),
            ViewBindingLambda(
                id = 0,
                target = source
            )
        ).flow
        val scope = viewModel.viewModelScope
        // Caching is tied to viewModelScope; results go to EventCollector with tag 25.
        val cached = DeviceFeatures.cache(pagingFlow, scope)
        cached.collect(EventCollector(25, viewModel))
    }
}
