/*
 * Fetches pages of Comment items from a DanmakuApi through RequestRunner.requestSource, using the
 * first value the request flow emits for each page. Exceptions are reported as LoadResult.Error
 * rather than thrown, and loads after the first page are slowed down.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.DanmakuApi
import app.model2.Comment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import model.DanmakuOptions
import app.download2.RequestRunner

class SegmentPagingSource(
    private val source: DanmakuApi,
    private val chunkSize: Int,
    private val pageLimit: Int,
    private val options: DanmakuOptions,
    private val prefetch: Boolean,
) : PagingSource<Int, Comment>() {

    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The page to reload is recovered from the closest page's keys, e.g. nextKey 2 with no
            // prevKey gives page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        val page = params.key ?: 1
        // Page, chunk size, page limit, options and prefetch are passed straight to the request on
        // each load.
        val data = try {
            RequestRunner.requestSource(
                source,
                chunkSize,
                pageLimit,
                page,
                options,
                prefetch,
            ).first()
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
        // The 3-second wait is skipped for page 1, so the first screen appears without delay.
        if (page != 1) delay(3000L)
        // Paging stops once page * 20 exceeds data.total, e.g. page 3 with total 55. prevKey is
        // null only on the first page.
        return LoadResult.Page(
            data = data.data,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (page * 20 > data.total) null else page + 1,
        )
    }
}
