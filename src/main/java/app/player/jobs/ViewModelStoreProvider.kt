/*
 * Wraps a producer function. Kind 12 just calls the producer and returns Unit, while any other
 * kind returns the viewModelStore of the owner it produces.
 */
package app.player.jobs

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val kind: Int,
    private val producer: () -> Any,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            12 -> {
                producer()
                Unit
            }
            else -> ownerViewModelStore()
        }
    }

    fun ownerViewModelStore(): ViewModelStore {
        // A producer whose result is not a ViewModelStoreOwner fails here with ClassCastException.
        val owner = producer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
