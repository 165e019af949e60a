package app.di

import app.api.DanmakuApi
import app.network.model.SearchResult
import kotlinx.coroutines.flow.Flow

/** The search results, page by page, for the results screen's lists (one per video type). */
class RankDataSource(@JvmField val api: DanmakuApi) {

    /** One page of the videos matching [text] among type [typeId], 0 for every type (GET video/search). */
    fun search(text: String, typeId: Int, page: Int, limit: Int): Flow<SearchResult> = api.search(text, typeId, page, limit)
}
