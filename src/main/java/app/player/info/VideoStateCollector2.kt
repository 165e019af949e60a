package app.player.info

import app.sheet.FlowCollectorAdapter
import app.sheet.StateDispatcher
import kotlinx.coroutines.flow.map

class VideoStateCollector2(private val scene: VideoScene) {
    suspend fun run() {
        // Each playlist emission (as episode rows) is passed through a StateDispatcher into the scene's adapter.
        scene.viewModel9.playlistFlow.map(::episodeSeries).collect(
            FlowCollectorAdapter(
                3,
                StateDispatcher(4, scene.adapter),
            ),
        )
    }
}
