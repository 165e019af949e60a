package app.player.info

import app.sheet.FlowCollectorAdapter
import app.sheet.StateDispatcher

class VideoStateCollector2(private val scene: VideoScene) {
    suspend fun run() {
        // Each playlist emission is passed through a StateDispatcher into the scene's adapter.
        scene.viewModel9.playlistFlow.collect(
            StateDispatcher(
                3,
                FlowCollectorAdapter(4, scene.adapter),
            ),
        )
    }
}
