package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model2.HistoryVideoItemData
import app.network.model.HistoryItem
import app.prefs.AppPreferences
import app.repository.Cancelable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/**
 * The watch history kept on the server for the logged-in user (GET user/history_list), page by
 * page from 1, newest first. Logged out (no token, or id -1) there is nothing to page.
 */
class SearchPagingSource(
    private val preferences: AppPreferences,
    private val repository: Cancelable,
) : PagingSource<Int, HistoryVideoItemData>() {

    /** A refresh starts again from the first page, so the latest watched comes first. */
    override fun getRefreshKey(state: PagingState<Int, HistoryVideoItemData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryVideoItemData> {
        val page = params.key ?: 1
        val user = preferences.userDataFlow().first()
        if (user.token == "" || user.id == -1) {
            return LoadResult.Page(emptyList(), null, null)
        }
        val result = try {
            repository.createDelegatingFlow(user.token, user.id, PAGE_SIZE, page)
                .flowOn(repository.dispatcher).first()
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
        val items = result.data.map {
            val item = it as HistoryItem
            HistoryVideoItemData(item.vodId, item.vodName, item.vodPic, item.watchTime, item.lastPlayTime,
                item.totalTime, item.videoSectionName)
        }
        return LoadResult.Page(
            data = items,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (page * PAGE_SIZE >= result.total) null else page + 1,
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
