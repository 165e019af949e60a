package app.fragment.collectors

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.talnotia.ui.EventCollector
import app.paging.QueryPagingSource
import app.paging2.PagerConfig
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Collects the cached flow built from [block] and forwards it to an [EventCollector].
 */
class SourceCollector(
    private val owner: CachedStateViewModel,
    private val block: () -> QueryPagingSource
) {

    suspend fun run() {
        val paging = Pager(PagerConfig()) { block() }
        // shared in this collector's scope
        coroutineScope {
            val hottestFlow = paging.flow.cachedIn(this)

            hottestFlow.collect(
                EventCollector(17, owner)
            )
        }
    }
}

/**
 * search: pages the results of [text] among the owner's type (its pageIndex holds the type id) into
 * its state; a new keyword stops the paging of the one before, the same keyword again keeps it.
 */
fun CachedStateViewModel.search(text: String) {
    if (text == keyword && job?.isActive == true) return
    job?.cancel()
    keyword = text
    job = viewModelScope.launch { SourceCollector(this@search) { QueryPagingSource(source, text, pageIndex) }.run() }
}
