/*
 * Click listener for the episode panel chosen by kind: 0 closes the panel, and any other kind
 * toggles the fragment's reversed flag, reverses the adapter's list and refreshes the order.
 */
package app.player.info

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

class ClickHandler(
    private val fragment: EpisodeFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.onClose()
                return
            }
            else -> {
                val lm = fragment.binding.list.layoutManager as GridLayoutManager
                fragment.reversed = !fragment.reversed
                val adapter = fragment.adapter
                adapter.submit(adapter.currentList().reversed())
                fragment.refreshOrder()
                // Scrolling to 0 after the reversal shows the item that was last before.
                lm.scrollToPosition(0)
                return
            }
        }
    }
}
