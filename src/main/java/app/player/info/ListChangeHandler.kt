/*
 * Callback for the related panel chosen by kind. Kind 0 casts the value to a RelatedVideo list
 * and, when it is non-empty, submits it and launches HistoryRemover. Any other kind treats the
 * value as an id and loads that video.
 */
package app.player.info

import androidx.lifecycle.lifecycleScope
import app.model.RelatedVideo
import kotlinx.coroutines.launch

class ListChangeHandler(
    private val fragment: RelatedFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<RelatedVideo>
                if (!list.isEmpty()) {
                    fragment.adapter.submit(list)
                    fragment.lifecycleScope.launch(block = HistoryRemover(fragment))
                }
            }
            else -> {
                val id = value as String
                fragment.viewModel.loadVideo(id)
            }
        }
    }
}
