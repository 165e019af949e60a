package app.videosource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.di.NavDataSource
import app.model2.VideoItemData
import app.model2.VideoQuery
import app.network.model.QueryItem
import kotlinx.coroutines.flow.first

/**
 * The category browser's paged grid: page after page of the videos matching [query]
 * (GET video/query), until the pages read hold the total the server reports.
 */
class PagingSourceFactory(
    private val source: NavDataSource,
    private val query: VideoQuery,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The query's page is where the grid starts; later pages follow from the keys.
        val page = params.key ?: query.page
        val result = try {
            source.load(query, page).first()
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
        // The grid's CardListAdapter binds VideoItemData.
        val items = result.data.orEmpty().filterIsInstance<QueryItem>().map { VideoItemData(it.videoId, it.name, it.pic, it.remarks) }
        return LoadResult.Page(
            data = items,
            prevKey = if (page <= query.page) null else page - 1,
            nextKey = if (items.isEmpty() || page.toLong() * query.limit >= result.total) null else page + 1,
        )
    }
}
