/*
 * Handles ProfileFragment2's results by kind: 0 shows the error state, 1 shows the empty state or
 * fills the adapter, and any other kind stores an avatar URL as a Success. Each kind casts its
 * argument, so an argument of the wrong type throws ClassCastException.
 */
package app.fragment

import androidx.lifecycle.lifecycleScope
import app.comment.CallbackAdapter
import app.fragment.collectors.Success
import com.zy.multistatepage.MultiStateContainer
import kotlinx.coroutines.launch

internal class ProfileEventHandler(
    private val fragment: ProfileFragment2,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val error = argument as Throwable
                MultiStateContainer.c(
                    fragment.requireBinding().stateContainer,
                    fragment.errorState
                )
            }
            1 -> {
                val items = argument as List<String>
                if (items.isEmpty()) {
                    MultiStateContainer.c(fragment.requireBinding().stateContainer, fragment.emptyState)
                } else {
                    fragment.adapter.updateItems(items)
                    // Launched after updateItems so that removeProfileItem sees the new items
                    // while it waits for the first avatar state.
                    fragment.lifecycleScope.launch { fragment.removeProfileItem() }
                    fragment.requireBinding().stateContainer.a(CallbackAdapter(5, ContentState))
                }
            }
            else -> {
                val url = argument as String
                fragment.vm.avatarState.value = Success(url)
            }
        }
    }
}
