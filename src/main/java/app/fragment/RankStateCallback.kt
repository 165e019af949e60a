/*
 * Reacts to rank-state results for RankFragment by showing its error or empty state, or by loading
 * one page into rankAdapter.
 */
package app.fragment

import app.binding.RankBinding
import com.zy.multistatepage.OnNotifyListener
import com.zy.multistatepage.MultiStateContainer

class RankStateCallback(
    private val fragment: RankFragment,
    private val index: Int,
) : (Any?) -> Unit {
    // Index 0 handles a load error, any other index the loaded rank pages
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                MultiStateContainer.c((fragment.binding as RankBinding).stateContainer, fragment.errorState)
            }

            else -> {
                // A result must be a List of pages, each itself a List; the cast throws otherwise.
                val list = value as List<*>
                if (list.isEmpty()) {
                    MultiStateContainer.c((fragment.binding as RankBinding).stateContainer, fragment.emptyState)
                } else {
                    // The fragment's "index" argument, default 0, picks the page: with three
                    // pages, index 2 shows the third, and any index from 3 up throws
                    // IndexOutOfBoundsException.
                    val page = list[fragment.requireArguments().getInt("index", 0)] as List<*>
                    fragment.rankAdapter.submitList(page)
                    val innerBinding = fragment.binding as RankBinding
                    innerBinding.stateContainer.a(OnNotifyListener { })
                }
            }
        }
    }
}
