package app.store

import androidx.lifecycle.ViewModelStore

/** The store producer of a view-model lazy: the store the owner producer gives (kind 22). */
class StoreProducer(private val kind: Int, private val owner: () -> ViewModelStore) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner()
}
