package app.download.scene

import app.download.manager.DownloadManager2
import flows.MappedFlow
import app.fragment.LoadStateCollector
import app.paging2.ForwardingFlow

class SourceDetailLoader(
    private val fragment: SourceFragment,
    private val videoId: Int,
) {
    suspend fun load() {
        // The cast throws ClassCastException unless the repository's manager is a
        // DownloadManager2.
        val taskFlow = (fragment.viewModel.repository.manager as DownloadManager2).taskFlow
        MappedFlow<Any?>(ForwardingFlow(MappedFlow(taskFlow, 3), videoId, 2), 11)
            .collect(LoadStateCollector(5, fragment))
    }
}
