package app.paging2

import kotlinx.coroutines.sync.Mutex

public class PagingItemsMapper {
    public val mutex: Mutex = Mutex()
    public var lastIndex: Int = -1
    public val cache: DownloadCache = DownloadCache()

    /** Returns the cached items paired with their absolute indices, the last one at [lastIndex]. */
    public suspend fun indexedPages(): List<IndexedValue<PagingItem>> {
        mutex.lock(null)
        try {
            val items = cache.snapshot()
            // Indices count back from lastIndex. With lastIndex 9 and three cached items, they are
            // 7, 8 and 9.
            val first = lastIndex - items.size + 1
            return items.mapIndexed { i, item -> IndexedValue(first + i, item) }
        } finally {
            mutex.unlock(null)
        }
    }

    /** Records the entry's index as [lastIndex] and adds its value to the cache. */
    public suspend fun applyItem(entry: IndexedValue<PagingItem>) {
        mutex.lock(null)
        try {
            lastIndex = entry.index
            cache.add(entry.value)
        } finally {
            mutex.unlock(null)
        }
    }
}
