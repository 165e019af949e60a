/*
 * Collects the search page's hot keywords state, passing successes to ListObserver kind 5.
 */
package app.fragment

import app.ext.collectState

class ListStateCollector(private val owner: SearchFragment2) {
    suspend fun run() {
        val instance = owner.searchHotViewModel.hotKeywords
        instance.collectState(onSuccess = ListObserver(owner, 5))
    }
}
