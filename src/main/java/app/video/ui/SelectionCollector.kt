/*
 * Moves the episode adapter's highlight to each emitted episode id. It first polls every 100 ms
 * until the adapter has items, then acts only if the id differs from selectedId. In that case it
 * calls the selection listener, stores the old id in listStyle, sets selectedId, and redraws the
 * old and new rows by position.
 */
package app.video.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SelectionCollector(val owner: EpisodeListFragment) : FlowCollector<Int> {
    suspend fun updateSelection(position: Int) {
        // Wait until the adapter has been filled before moving the selection.
        while (owner.adapter.itemCount == 0) {
            delay(100L)
        }

        val adapter = owner.adapter
        if (adapter.selectedId != position) {
            adapter.selectionListener(position)
            val oldId = adapter.selectedId
            var idx = 0
            var prevIdx2 = -1
            // Ids and positions can differ, so both rows are found by scanning the items. For
            // example, with ids 5, 7 and 9, moving from 7 to 9 redraws positions 1 and 2.
            for (item in adapter.items()) {
                if (item.id == oldId) { prevIdx2 = idx; break }
                idx++
            }
            adapter.listStyle = oldId
            adapter.selectedId = position

            var newIdx = -1
            idx = 0
            for (item in adapter.items()) {
                if (item.id == position) { newIdx = idx; break }
                idx++
            }

            adapter.notifyItemChanged(prevIdx2)
            adapter.notifyItemChanged(newIdx)
        }
    }

    override suspend fun emit(value: Int) {
        updateSelection(value)
    }
}
