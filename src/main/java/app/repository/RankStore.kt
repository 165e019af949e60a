package app.repository

import app.model2.RankData
import app.net2.PageRepository
import app.network.model.RankItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * The rank lists (ApiClient, rank/...): each list's name with its videos. A refused or failed call
 * throws for the caller's catch.
 */
class RankStore {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Every rank list with its videos: the list names, then GET rank/video_list?id= for each. */
    fun load(): Flow<List<RankData>> = answer {
        val service = PageRepository.getDetailCached()
        service.fetchRankItems().data<List<RankItem>>().map { RankData(it.name, service.fetchVideoInfos(it.id).data()) }
    }
}
