/*
 * Collects the search page's hot movies state, passing successes to ListObserver kind 6.
 */
package app.fragment

import app.ext.collectState

class RecentDataCollector(private val owner: SearchFragment2) {
    suspend fun run() {
        val instance = owner.searchHotViewModel.hotMovies
        instance.collectState(onSuccess = ListObserver(owner, 6))
    }
}
