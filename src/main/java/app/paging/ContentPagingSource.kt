/*
 * Loads pages of Comment items from a TaskStore, using the count and query currently held in
 * AppPreferences. Each load reads both settings once, returns an empty page with no keys when they
 * are unset, and turns any exception from the store's flow into LoadResult.Error.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.download2.TaskStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import app.prefs.AppPreferences

class ContentPagingSource(
    pageSize: Int,
    provider: AppPreferences,
    reader: TaskStore,
) : PagingSource<Int, Comment>() {

    private val provider = provider

    private val reader = reader

    private val pageSize = pageSize

    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
        // The refresh key is one past the closest page's prevKey or one before its nextKey, so an
        // anchor on page 3 with prevKey 2 reloads page 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)
                ?.run { prevKey?.plus(1) ?: nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        val page = params.key ?: 1
        val count = provider.countFlow().first()
        val query = provider.queryFlow().first()
        // A count of -1 or a blank query ends paging at once, since the empty page has neither
        // prevKey nor nextKey.
        if (count == -1 || query.isBlank()) {
            return LoadResult.Page(emptyList(), null, null)
        }
        val data = try {
            reader.createDelegatingFlow(query, count, pageSize, page).first()
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
        if (page != 1) delay(3000L)
        // Pages after the first wait 3 seconds. nextKey ends when page * pageSize exceeds data.total.
        return LoadResult.Page(
            data = data.data,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (page * pageSize > data.total) null else page + 1,
        )
    }
}
