package app.fragment

import com.zy.multistatepage.MultiStateContainer

/**
 * Handles a weekly info result: kind 0 shows the error state, any other kind
 * shows the empty state for an empty list or submits the list otherwise.
 */
class WeeklyInfoObserver(
    private val owner: WeeklyInfoFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // The error value itself is ignored.
                MultiStateContainer.c(owner.binding.stateContainer, owner.errorState)
            }
            else -> {
                // A null or non-list value makes this cast throw.
                val list = it as List<*>
                // An empty result never reaches the adapter, so the previous items stay in it.
                if (list.isEmpty()) {
                    MultiStateContainer.c(owner.binding.stateContainer, owner.emptyState)
                } else {
                    owner.adapter.submitList(list)
                    owner.binding.stateContainer.a { }
                }
            }
        }
    }
}
