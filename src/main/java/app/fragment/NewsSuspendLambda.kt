package app.fragment

import app.network.model.TopNotice
import com.zy.multistatepage.MultiStateContainer

/**
 * Pinned notices first, then the rest; each group is sorted by createTime, newest first. For
 * example, times 5, 1 and 9 give the order 9, 5, 1.
 */
internal suspend fun NewsFragment.collectNews() {
    val viewModel = viewModelDelegate.value
    viewModel.state.collectFlow(
        onError = {
            MultiStateContainer.c(binding.container, errorState)
        },
        onSuccess = { it: List<TopNotice> ->
            // Pinned items come first, followed by the rest
            val topItems = it.filter { it.isTop }.sortedWith { item1, item2 ->
                return@sortedWith -item1.createTime.compareTo(item2.createTime)
            }
            val otherItems = it.filter { !it.isTop }.sortedWith { item1, item2 ->
                return@sortedWith -item1.createTime.compareTo(item2.createTime)
            }
            val items = topItems + otherItems
            if (it.isNotEmpty()) {
                // items contains every input element, so checking the raw list for emptiness
                // matches it.
                adapter.submitList(items)
                binding.container.a { }
            } else {
                // An empty result shows the empty view instead of clearing the adapter.
                MultiStateContainer.c(binding.container, emptyState)
            }
        }
    )
}
