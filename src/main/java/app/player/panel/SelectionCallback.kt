package app.player.panel

import top.calmetra.talnotia.player.VideoViewModel

/**
 * Kind 0 moves the adapter's selection to the given position;
 * any other kind plays the given episode from the start.
 */
class SelectionCallback(
    val kind: Int,
    val fragment: EpisodePanelFragment
) : (Int) -> Unit, app.function.ItemAction {

    /**
     * Kind 0 tracks selection from the source flow and never calls playEpisode; other kinds start
     * playback at position 0.
     */
    override fun invoke(value: Int) {
        when (kind) {
            0 -> {
                val adapter = this.fragment.episodeAdapter
                // Re-selecting the current row is ignored, so redraws run only on a real change.
                if (adapter.selectedPosition != value) {
                    // The old selection must be saved before it is overwritten, so both rows get
                    // redrawn.
                    adapter.previousPosition = adapter.selectedPosition
                    adapter.selectedPosition = value
                    adapter.notifyItemChanged(value)
                    adapter.notifyItemChanged(adapter.previousPosition)
                }
            }
            else -> {
                (this.fragment.viewModel.value as VideoViewModel).playEpisode(value, 0L)
            }
        }
    }
}
