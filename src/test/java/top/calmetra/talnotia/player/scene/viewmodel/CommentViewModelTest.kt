/*
 * Tests the player's comment view models against the local ApiServer: CommentViewModel for the
 * video's comment list and CommentPlayerViewModel for the replies to one comment. Each test first
 * seeds users and comments straight through DanmakuApi. It then drives a model and reads what it
 * puts out. Paged flows are read through shown, which feeds them into an AsyncPagingDataDiffer.
 * One-shot messages are read through event. Both helpers rely on until, which keeps running the
 * Robolectric main looper until their condition holds, and fails after ten seconds.
 */
package top.calmetra.talnotia.player.scene.viewmodel

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import org.robolectric.RuntimeEnvironment
import app.api.DanmakuApi
import app.comment2.CommentPlayerViewModel
import app.di.CommentDataSource
import app.fragment.collectors.Success
import app.model2.Comment
import app.net2.PageRepository
import app.network.model.DataResponse
import app.network.model.UserLogin
import app.prefs.AppPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The player's comment tab and replies drawer over their view models, against the local API server. */
@RunWith(RobolectricTestRunner::class)
class CommentViewModelTest {
    private lateinit var prefs: AppPreferences
    private val api = DanmakuApi()

    @Before
    fun pointAtTheLocalServer() {
        // The server's settings become system properties before prefs and the models are built.
        // LOCAL starts lazily on its first use and is then shared by the tests in this class.
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        prefs = AppPreferences(RuntimeEnvironment.getApplication())
    }

    @Test
    fun commentsOfTheVideoComeInPagesOf20() {
        val user = login("viewer01")
        // Comments are posted one at a time, each waited for with first(), so comment i carries
        // the text 第i条. The 23 comments fill one page of 20 and leave 3 for a later page.
        runBlocking { repeat(23) { api.addComment(user.token, user.userId, 102, 0, "第${it}条").first() } }
        val model = CommentViewModel(CommentDataSource(api, prefs), prefs, api)

        model.fetchComments(102)

        // The first page must hold exactly 第0条 to 第19条, in the order they were posted.
        assertEquals((0 until 20).map { "第${it}条" }, shown(model.commentsFlow, 20).map { it.content })
    }

    @Test
    fun postingACommentNeedsALogin() {
        val model = CommentViewModel(CommentDataSource(api, prefs), prefs, api)
        // This test saves no login before the send.
        model.fetchComments(103)

        // event subscribes to the flow before sendComment runs, so a message sent at once is not
        // missed.
        assertEquals("请登录账号", event(model.eventFlow) { model.sendComment("好看", {}) })
    }

    @Test
    fun aPostedCommentReachesTheServerAndShowsAtOnce() {
        // The nickname is the one the server keeps too: a main screen started by another test in this
        // sandbox may still sync the logged-in user's profile from the server.
        val user = login("viewer02")
        // The login and the profile nickname are saved before the model is built. The assertion
        // below then expects that nickname on the new comment.
        runBlocking { prefs.saveLogin(user.userId, user.token); prefs.updateProfile("viewer02", "") }
        val model = CommentViewModel(CommentDataSource(api, prefs), prefs, api)
        model.fetchComments(201)

        assertEquals("发送成功", event(model.eventFlow) { model.sendComment("好看", {}) })
        // refreshFlow must already hold the new comment at its head as soon as the success message
        // arrives.
        assertEquals("viewer02" to "好看", model.refreshFlow.value.first().let { it.nickname to it.content })
        // The server is queried directly. Its list for video 201 must hold exactly the one posted
        // text.
        assertEquals(listOf("好看"), runBlocking { api.getComments(201, 0, 1, 20, "time", true).first().data.map { (it as app.network.model.CommentInfo).content } })
    }

    @Test
    fun theRepliesDrawerReadsAndPostsRepliesToAComment() {
        val user = login("viewer03")
        runBlocking {
            api.addComment(user.token, user.userId, 301, 0, "主楼").first()
            prefs.saveLogin(user.userId, user.token)
        }
        // single() throws unless the query returns exactly one comment. This gives the parent's id
        // from the server.
        val parent = runBlocking { api.getComments(301, 0, 1, 20, "time", true).first().data.single() as app.network.model.CommentInfo }
        // The reply names the parent's id where the parent comment was posted with 0.
        runBlocking { api.addComment(user.token, user.userId, 301, parent.id, "沙发").first() }
        val model = CommentPlayerViewModel(CommentDataSource(api, prefs), api, prefs)

        model.load(301, parent.id)

        // The replies come from loginStateA as paged data. Here one item is enough: the seeded
        // reply.
        assertEquals(listOf("沙发"), shown(model.loginStateA, 1).map { it.content })
        assertEquals("发送成功", event(model.eventChannel) { model.sendComment("板凳") { _, _ -> } })
        assertEquals(listOf("板凳"), model.comments.value.map { it.content })
        // The total counts two replies on the server: the seeded one and the one just posted.
        assertEquals(2L, runBlocking { api.getComments(301, parent.id, 1, 20, "time", true).first().total })
    }

    private fun login(account: String): UserLogin = runBlocking {
        val users = PageRepository.getCategoryCached()
        // The account's password is set through the cached object before logging in with that same
        // password.
        users.updateProfile(account, "secret1")
        ((users.login(account, "secret1") as app.network.model.Success).data as DataResponse<*>).data as UserLogin
    }

    /** The items a list shows once count of them have loaded from the paged flow. */
    private fun shown(flow: kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<Comment>>, count: Int): List<Comment> {
        // Both dispatchers are Main, so the differ's work runs only when until drains the main
        // looper.
        val differ = AsyncPagingDataDiffer(SAME, NO_UPDATES, Dispatchers.Main, Dispatchers.Main)
        val scope = CoroutineScope(Dispatchers.Main)
        // collectLatest drops the submitData of an older PagingData as soon as a newer one
        // arrives.
        scope.launch { flow.collectLatest { differ.submitData(it) } }
        try {
            until { differ.itemCount >= count }
            // The snapshot can hold more than count items if further pages loaded in the meantime.
            return differ.snapshot().items
        } finally {
            // Collection is cancelled even when until times out.
            scope.cancel()
        }
    }

    /** The first message the model tells while action runs. */
    private fun event(events: kotlinx.coroutines.flow.Flow<String>, action: () -> Unit): String {
        var message: String? = null
        val scope = CoroutineScope(Dispatchers.Main)
        // UNDISPATCHED runs the collector at once, up to its suspension in first(). It is
        // therefore subscribed before action runs. A plain launch on Main would start only when
        // the looper idles, which is after action.
        scope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { message = events.first() }
        action()
        until { message != null }
        scope.cancel()
        return message!!
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // check throws IllegalStateException("timed out") once ten seconds pass without done()
            // turning true.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass runs the tasks queued on the main looper, then sleeps 10 ms so work on
            // other threads can advance.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
        /**
         * Two comments count as the same item when their ids match. Their contents count as the
         * same when they are equal.
         */
        val SAME = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(a: Comment, b: Comment) = a.id == b.id
            override fun areContentsTheSame(a: Comment, b: Comment) = a == b
        }
        /**
         * The differ requires a list callback, but no view is attached, so every change is
         * ignored.
         */
        val NO_UPDATES = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }
    }
}
