/*
 * Gives Paging one page of favourites per load by taking the first value of the data source's flow
 * on its service dispatcher; a failure becomes LoadResult.Error instead of being rethrown.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.di.CollectDataSource
import app.network.model.CollectionInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/**
 * The logged-in user's favourites of one type (0 for all), page by page from 1
 * (GET user/collection_list?type_id&page&size).
 */
class CollectPagingSource(
    private val dataSource: CollectDataSource,
    private val typeId: Int,
) : PagingSource<Int, CollectionInfo>() {

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, CollectionInfo>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CollectionInfo> {
        // A null key is the first load or a refresh, since getRefreshKey returns null, so both
        // start at page 1.
        val page = params.key ?: 1
        val result = try {
            dataSource.load(typeId, page, PAGE_SIZE).flowOn(dataSource.service.dispatcher).first()
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
        // nextKey stops once the pages read cover the total: with 20 per page and a total of 45,
        // page 2 (40) has a next page, page 3 (60 >= 45) does not.
        return LoadResult.Page(
            data = result.data,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (page * PAGE_SIZE >= result.total) null else page + 1,
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
