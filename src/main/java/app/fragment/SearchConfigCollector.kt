package app.fragment

import app.fragment.collectors.Loadable
import app.fragment.collectors.search
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A results page's search: each keyword searched on the results screen pages the results of the
 * page's type (its view model keeps paging one keyword at a time).
 */
class SearchConfigCollector(
    private val owner: SearchFragment3,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.searchViewModel.results.collect {
            if (it is Loadable.Success) owner.typeViewModel.search(it.value)
        }
    }
}
