/*
 * Collects the hot anime state, running HideViewAction kind 2 while loading and handing successes
 * to EmptyConsumer.NONE.
 */
package app.fragment

import app.util.collectState

class ProfileLoadCollector(private val owner: SearchFragment2) {
    suspend fun run() {
        val newFlow = owner.searchHotViewModel.hotAnime
        newFlow.collectState(onLoading = HideViewAction(owner, 2), onSuccess = EmptyConsumer.NONE)
    }
}
