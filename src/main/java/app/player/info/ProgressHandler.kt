/*
 * Converts the value to an Int position. Kind 0 selects that adapter position, and other kinds
 * play that episode from 0L.
 */
package app.player.info

class ProgressHandler(
    private val fragment: EpisodeFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val position = (value as Number).toInt()
        when (kind) {
            0 -> fragment.adapter.setSelectedPosition(position)
            else -> fragment.viewModel.playEpisode(position, 0L)
        }
    }
}
