/*
 * Feeds SourceFragment's list with one video's rows. The manager's task flow is wrapped in
 * MappedFlow, filtered by FilterCollector for videoId, wrapped again and collected into a
 * LoadStateCollector bound to the fragment.
 */
package app.download.scene

import app.download.manager.DownloadManager2
import flows.MappedFlow
import app.fragment.LoadStateCollector
import app.paging2.FilterCollector
import kotlinx.coroutines.flow.flow

class SourceDetailLoader(
    private val fragment: SourceFragment,
    private val videoId: Int,
) {
    suspend fun load() {
        // The repository's manager must be a DownloadManager2; any other manager throws
        // ClassCastException before anything is collected.
        val taskFlow = (fragment.viewModel.repository.manager as DownloadManager2).taskFlow
        // The video's downloaded episodes (FilterCollector, as ForwardingFlow's task mode) as rows.
        MappedFlow<Any?>(flow<Any?> { MappedFlow<Any?>(taskFlow, 3).collect(FilterCollector(this, videoId, 1)) }, 11)
            .collect(LoadStateCollector(5, fragment))
    }
}
