/*
 * Builds HomeViewModel directly against the local ApiServer and waits for the first successful
 * banner. It takes the banner's first video advert and passes that advert's fields to bannerClick,
 * with a view whose context is a plain activity. The assertions read the intent that activity
 * started.
 */
package app.fragment

import android.app.Activity
import android.view.View
import app.fragment.collectors.Success
import app.model2.AdvertData
import app.model2.AdvertReqType
import app.repository.CommonStore
import app.repository.ContentRepository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel

/** The home banner's click: a video advert from app/advert opens the player on its video (HomeActionHandler). */
@RunWith(RobolectricTestRunner::class)
class HomeBannerClickTest {
    @Test
    fun aVideoAdvertOpensThePlayerOnItsVideo() = runBlocking {
        // Set before the repository and view model are built, so their requests go to the local
        // server.
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val viewModel = HomeViewModel(ContentRepository(), CommonStore())
        // Skips every state but Success; a banner that never succeeds fails the test after 10 s.
        val banner = withTimeout(10_000) { viewModel.banner.first { it is Success } } as Success
        // first throws if the banner holds no video advert.
        val advert = (banner.value as List<*>).map { it as AdvertData }.first { it.reqType == AdvertReqType.Video }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The view's context is the activity, so the started intent is recorded on that activity's
        // shadow.
        viewModel.bannerClick(advert.reqType, advert.name, advert.reqContent, View(activity))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("top.calmetra.talnotia.player.PlayerActivity", started.component!!.className)
        assertEquals(202, started.getIntExtra("video_id", 0))
        assertEquals("本周推荐", started.getStringExtra("video_name"))
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
