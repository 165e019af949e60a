/*
 * Two Robolectric tests each start the test server, log a user in and open the favourites screen
 * from the Me page. Every wait goes through AppStart.runLooperUntil with a time limit and a block
 * that yields null until its condition holds; the test goes on with the value the block yields.
 * The first test seeds one favourite and follows it from the tabs to its removal. The second
 * forces the types' load into its failed state and retries.
 */
package app.collect

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ScenePagerAdapter2
import app.binding.CollectInfoBinding
import app.binding.SwipeItemBinding
import app.fragment.CollectFragment
import app.fragment.CollectInfoFragment
import app.fragment.collectors.FailResult
import app.ui.ResultItemView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.MainActivity
import top.calmetra.talnotia.R
import top.calmetra.talnotia.UserListsScreens
import top.calmetra.talnotia.player.Touches

/**
 * The favourites screen as the Me page's 我的收藏 item opens it for a logged-in user: the type tabs,
 * the 全部 and 剧集 pages' lists from user/collection_list, a row opens its video, the row's swipe-menu
 * button, revealed by a swipe, takes it out (user/cancel_collection).
 */
@RunWith(RobolectricTestRunner::class)
class CollectScreenTest {
    @Test
    fun listsTheFavouritesOpensOneAndRemovesIt() {
        val server = AppStart.server()
        val (users, login) = UserListsScreens.logIn(server)
        // Seeds video 201 as a favourite before the screen is launched, so the lists have this one
        // entry on first load; first() waits for the call's result.
        runBlocking { users.loadCollectChange(login.token, login.uuid, 201, false).first() }
        val screen = AppStart.launch(server) as MainActivity

        val collect = UserListsScreens.openFromMe(screen, R.id.articleItem) as CollectFragment
        val pager = collect.requireBinding().pager
        AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(collect.requireBinding().layout).takeIf { "剧集" in it } }
        // Page 0 is the 全部 tab; its scene is read from the adapter's cache, and the wait repeats
        // until the scene is there.
        val page = AppStart.runLooperUntil(10_000) { (pager.adapter as ScenePagerAdapter2).sceneCache.get(0) as CollectInfoFragment? }
        val list: RecyclerView = (page.requireBinding() as CollectInfoBinding).recycler
        AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(list).takeIf { "长安夜话" in it } }

        // The 剧集 tab's page lists the favourites of that type (type_id 2), 201 among them.
        val tabs = collect.requireBinding().layout
        UserListsScreens.find(tabs) { it is android.widget.TextView && it.text == "剧集" }!!.performClick()
        val series = AppStart.runLooperUntil(10_000) { (pager.adapter as ScenePagerAdapter2).sceneCache.get(2) as CollectInfoFragment? }
        AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(series.requireView()).takeIf { "长安夜话" in it } }
        assertEquals(2, pager.currentItem)
        UserListsScreens.find(tabs) { it is android.widget.TextView && it.text == "全部" }!!.performClick()
        // Back on 全部, the list must be shown again before its first row is used.
        AppStart.runLooperUntil(10_000) { pager.takeIf { it.currentItem == 0 && list.isShown } }

        val row = ((list.getChildAt(0) as ResultItemView).binding as SwipeItemBinding)
        row.b.performClick()
        // The seeded favourite is the only row, so the started activity carries 201; a value of 0
        // would mean the extra is missing.
        assertEquals(201, shadowOf(screen).nextStartedActivity.getIntExtra("video_id", 0))

        // The 删除 menu is out of sight until the row is swiped to the left.
        assertFalse(row.c.getGlobalVisibleRect(Rect()))
        // Drags at mid height from 20 px short of the right edge to 20 px from the left, a
        // leftward swipe over nearly the whole row.
        Touches.drag(row.a, row.a.width - 20f, row.a.height / 2f, 20f, row.a.height / 2f)
        AppStart.runLooperUntil(5_000) { true.takeIf { row.c.getGlobalVisibleRect(Rect()) } }
        row.c.performClick()
        // The removal is confirmed twice: the adapter holds no items and the title has left the
        // page.
        AppStart.runLooperUntil(10_000) { list.takeIf { page.adapter.itemCount == 0 && "长安夜话" !in AppStart.visibleTexts(page.requireView()) } }
        // The server's own list agrees: after the removal its total is 0.
        assertEquals(0L, runBlocking { users.loadCollect(login.token, login.uuid, 0, 1, 20).first() }.total)
    }

    @Test
    fun aFailedLoadOfTheTypesShowsTheErrorStateWhoseRetryLoadsThemAgain() {
        val server = AppStart.server()
        UserListsScreens.logIn(server)
        val screen = AppStart.launch(server) as MainActivity
        val collect = UserListsScreens.openFromMe(screen, R.id.articleItem) as CollectFragment
        AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(collect.requireBinding().layout).takeIf { "剧集" in it } }

        // What the types' load does when it fails (no network).
        collect.viewModel.value.titleState.value = FailResult(java.io.IOException("offline"))
        val retry = AppStart.runLooperUntil(5_000) { collect.requireView().findViewById<View>(R.id.retry)?.takeIf { it.isShown } }
        retry.performClick()
        // The retry loads against the working server, so the retry view goes away and the tab
        // titles come back.
        AppStart.runLooperUntil(10_000) { true.takeIf { !retry.isShown } }
        assertTrue("剧集" in AppStart.visibleTexts(collect.requireBinding().layout))
    }
}
