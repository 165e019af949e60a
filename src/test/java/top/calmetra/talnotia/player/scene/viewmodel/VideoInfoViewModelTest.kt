package top.calmetra.talnotia.player.scene.viewmodel

import android.os.Looper
import app.api.DanmakuApi
import app.fragment.collectors.FailResult
import app.fragment.collectors.Success
import app.media.MediaRepository
import app.network.model.AdvertData
import app.network.model.VideoInfo
import app.prefs.AppPreferences
import app.repository.CommonStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The player's info tab over its view model: related videos (video/prefer) and the tab's banner advert (app/advert). */
@RunWith(RobolectricTestRunner::class)
class VideoInfoViewModelTest {
    private lateinit var model: VideoInfoViewModel
    private lateinit var prefs: AppPreferences

    @Before
    fun openTheInfoTab() {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val app = RuntimeEnvironment.getApplication()
        prefs = AppPreferences(app)
        model = VideoInfoViewModel(DanmakuApi(), CommonStore(), prefs, MediaRepository(app))
    }

    @Test
    fun relatedVideosAndTheBannerLoadForTheVideo() {
        model.load(201)

        await { model.infoState.value is Success && model.relatedState.value is Success }
        val related = (model.infoState.value as Success).value as List<*>
        assertEquals(listOf("迷雾公寓", "城市之光"), related.map { (it as VideoInfo).name })
        assertEquals("播放页横幅", ((model.relatedState.value as Success).value as AdvertData).name)
        assertEquals(Unit, model.selectedItemState.value)
    }

    @Test
    fun anUnknownVideoShowsTheErrorInsteadOfRelatedVideos() {
        model.load(999)

        await { model.infoState.value is FailResult }
        assertTrue(model.relatedState.value is Success)
    }

    @Test
    fun donatingNeedsASignedInUser() = kotlinx.coroutines.runBlocking {
        prefs.clearLogin()
        assertEquals(false, model.isPlayable())
        prefs.saveLogin(7, "token7")
        assertEquals(true, model.isPlayable())
        prefs.clearLogin()
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: info=${model.infoState.value} related=${model.relatedState.value}")
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
