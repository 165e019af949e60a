/*
 * Waits for the first avatar state; when it is a Success, it removes each adapter item equal to
 * that URL, and otherwise it does nothing.
 */
package app.fragment

import app.logging.FlowUtils
import app.fragment.collectors.Success

internal suspend fun ProfileFragment2.removeProfileItem() {
    val viewModel = vm
    when (val action = FlowUtils.awaitFirst(viewModel.avatarState)) {
        is Success -> {
            val value = action.value as String
            adapter.currentItems().forEachIndexed { index, item ->
                if (item == value) {
                    adapter.removeItem(index)
                }
            }
        }
        else -> Unit
    }
}
