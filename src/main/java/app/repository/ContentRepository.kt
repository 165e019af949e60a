package app.repository

import app.net2.PageRepository
import app.network.model.IndexVideo
import app.network.model.NavInfo
import app.network.model.TopNotice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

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
    fun load(key: app.model2.Screen): Flow<List<app.network.model.AdvertData>> = CommonStore().observe(key)
}
