package app.fragment

import app.binding.CategoryBinding
import app.view.StateCallbackAdapter
import com.zy.multistatepage.MultiStateContainer

// kind 0: title text changed, otherwise: result list loaded
internal class LoadStateCollector(private val thisRef: CategoryFragment, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // A value that is not a String throws ClassCastException.
                val text = p1 as String
                (thisRef.binding as CategoryBinding).searchBar.setTitleText(text)
            }
            else -> {
                val data = p1 as List<*>
                // An empty result switches to the empty state and leaves the adapter's previous
                // list in place.
                if (data.isEmpty()) {
                    MultiStateContainer.c((thisRef.binding as CategoryBinding).container, thisRef.emptyState)
                } else {
                    thisRef.adapter.submitList(data)
                    (thisRef.binding as CategoryBinding).container.a(
                        StateCallbackAdapter(12, ContainerCallbacks.categoryCallback)
                    )
                }
            }
        }
    }
}
