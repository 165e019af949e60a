package app.di

import app.api.DanmakuApi
import app.model2.VideoQuery
import app.network.model.QueryResult
import kotlinx.coroutines.flow.Flow

/** The videos of a category with its filters, page by page, for the category browser. */
class NavDataSource(@JvmField val api: DanmakuApi) {

    /** One page of the videos matching [query] (GET video/query); a filter left null is not applied. */
    fun load(query: VideoQuery, page: Int): Flow<QueryResult> = api.query(
        query.tid, page, query.limit, query.vodClass.orEmpty(), query.area.orEmpty(), query.lang.orEmpty(),
        query.year.orEmpty(), query.order.value
    )
}
