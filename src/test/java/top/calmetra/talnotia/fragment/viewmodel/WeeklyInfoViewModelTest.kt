/*
 * Builds the weekly view model on a plain DanmakuApi and runs the load job for day 1 against the
 * local server. The test then reads the state straight away, so load must have set Success by the
 * time it returns; if not, the cast throws.
 */
package top.calmetra.talnotia.fragment.viewmodel

import app.api.DanmakuApi
import app.fragment.collectors.Success
import app.fragment.collectors.WeeklyInfoLoadJob
import app.model2.VideoItemData
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The schedule job's load: a weekday page's videos (video/weekday_list?day=) reach its view model as result items. */
@RunWith(RobolectricTestRunner::class)
class WeeklyInfoViewModelTest {
    @Test
    fun loadsTheVideosOfTheDay() = runBlocking {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val viewModel = WeeklyInfoViewModel(DanmakuApi())

        // Day 1 is expected to list just one video, 长安夜话.
        WeeklyInfoLoadJob(viewModel, 1).load()

        val items = (viewModel.state.value as Success).value as List<*>
        assertEquals(listOf("长安夜话"), items.map { (it as VideoItemData).name })
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
