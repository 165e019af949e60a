package app.fragment

import com.zy.multistatepage.MultiStateContainer

/**
 * Each group is sorted by startTime, newest first, with a null startTime counted as 0. For
 * example, times 5, null and 9 give the order 9, 5, null.
 */
private suspend fun NewsFragment.collectNews() {
    val viewModel = initialState.value
    viewModel.newsFlow.collectFlow(
        onError = {
            MultiStateContainer.c(binding.container, errorState)
        },
        onSuccess = {
            // Pinned items come first, followed by the rest
            val topItems = it.filter { it.isTop }.sortedWith { item1, item2 ->
                return@sortedWith -(item1.startTime ?: 0).compareTo(item2.startTime ?: 0)
            }
            val otherItems = it.filter { !it.isTop }.sortedWith { item1, item2 ->
                return@sortedWith -(item1.startTime ?: 0).compareTo(item2.startTime ?: 0)
            }
            val items = topItems + otherItems
            if (it.isNotEmpty()) {
                // items contains every input element, so checking the raw list for emptiness
                // matches it.
                newsAdapter.dataset = items
                binding.container.a { }
            } else {
                // An empty result shows the empty view instead of clearing the adapter.
                MultiStateContainer.c(binding.container, emptyState)
            }
        }
    )
}
