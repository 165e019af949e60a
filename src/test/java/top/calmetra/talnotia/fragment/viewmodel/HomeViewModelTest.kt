/*
 * Points system properties at a local ApiServer, builds a HomeViewModel over a ContentRepository
 * and a CommonStore, and waits for each of its two state flows to reach Success. homeState must
 * carry the server's three section names in order, and banner its two advert names in order.
 */
package top.calmetra.talnotia.fragment.viewmodel

import app.fragment.collectors.Success
import app.model2.AdvertData
import app.model2.IndexVideoInner
import app.repository.CommonStore
import app.repository.ContentRepository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The home page's load: the sections (index/video) and the banner adverts (app/advert) reach the home view model. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @Test
    fun loadsTheSectionsAndTheBanner() = runBlocking {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }

        val viewModel = HomeViewModel(ContentRepository(), CommonStore())

        // first with a predicate skips every value before Success, and withTimeout limits each
        // wait to 10 s; the test never calls a load method itself.
        val sections = withTimeout(10_000) { viewModel.homeState.first { it is Success } } as Success
        assertEquals(listOf("热门电影", "热门剧集", "新番动漫"), (sections.value as List<*>).map { (it as IndexVideoInner).name })
        val banner = withTimeout(10_000) { viewModel.banner.first { it is Success } } as Success
        assertEquals(listOf("本周推荐", "首页横幅"), (banner.value as List<*>).map { (it as AdvertData).name })
    }

    private companion object {
        /**
         * lazy starts the server on first use and keeps it for the class.
         */
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
