package app.repository

import app.net2.PageRepository
import app.network.model.IndexVideo
import app.network.model.NavInfo
import app.network.model.TopNotice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The browsing content of the home screens (ShowRepository, index/...): the category navigation,
 * the home sections and the notices. A refused or failed call throws
 * for the caller's catch.
 */
class ContentRepository {

    /** Where the calls run. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The categories with their filter values (GET index/nav). */
    fun loadAll(): Flow<List<NavInfo>> = answer { PageRepository.getListCached().fetchNavInfo().data() }

    /** The home sections, each with its videos (GET index/video). */
    fun indexVideos(): Flow<List<IndexVideo>> = answer { PageRepository.getListCached().fetchIndexVideos().data() }

    /** The notices (GET index/top_notice). */
    suspend fun get(): List<TopNotice> = PageRepository.getListCached().fetchTopNotice().data()

    // browse2
    /** The adverts of a home slot such as the banner (GET app/advert?position=). */
    fun load(key: app.model2.Screen): Flow<List<app.model2.AdvertData>> = CommonStore().observe(key).map { adverts ->
        // As the home page's banner shows them: the request type is the server's number, in
        // AdvertReqType's order.
        adverts.map {
            app.model2.AdvertData(it.id, it.name, it.startTime, it.endTime, it.content,
                app.model2.AdvertReqType.values()[it.reqType], it.reqContent, it.time, it.skipTime)
        }
    }
}
