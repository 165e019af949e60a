package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.di.RankDataSource
import app.model2.ResultEntry
import app.network.model.SearchInfo
import kotlinx.coroutines.flow.first

/**
 * The search results of one type tab: page after page of the videos matching [text] among type
 * [typeId] (0: every type), until the pages read hold the total the server reports.
 */
class QueryPagingSource(
    private val source: RankDataSource,
    private val text: String,
    private val typeId: Int,
    private val pageSize: Int = 20,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        val result = try {
            source.search(text, typeId, page, pageSize).first()
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
        // Each result as its row shows it.
        val items = result.data.orEmpty().filterNotNull().map { ResultEntry.of(it as SearchInfo) }
        return LoadResult.Page(
            data = items,
            prevKey = if (page <= 1) null else page - 1,
            nextKey = if (items.isEmpty() || page.toLong() * pageSize >= result.total) null else page + 1,
        )
    }
}
