package app.download2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.dispose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api.DanmakuApi
import app.model2.Comment
import app.model2.CommentData
import app.network.model.CommentInfo
import model.DanmakuOptions
import kotlinx.coroutines.launch

/**
 * Helpers the screens share: dp to pixels, child lookups, opening links, and launching and
 * collecting coroutines in a screen's lifecycle (a scene's lifecycle follows its view, so work
 * launched here stops when the view goes).
 */
object RequestRunner {

    /** dp to whole pixels in the context's density (fractions are dropped). */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = dpToPx(view.context, dp)

    @JvmStatic
    fun dp(view: View, dp: Int): Int = dpToPx(view.context, dp)

    @JvmStatic
    fun dp(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun dpToPxInt(view: View, dp: Int): Int = dpToPx(view.context, dp)

    @JvmStatic
    fun dpToPxInt(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun viewDpToPx(view: View, dp: Int): Int = dpToPx(view.context, dp)

    @JvmStatic
    fun dpToPxFor(view: View, dp: Int): Int = dpToPx(view.context, dp)

    /** The child at index; throws IndexOutOfBoundsException when there is none. */
    @JvmStatic
    fun childAt(group: ViewGroup, index: Int): View =
        group.getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: ${group.childCount}")

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun <T> wrapMutable(items: Array<T>): MutableList<T> = items.toMutableList()

    /** Stops a pending image load into the view. */
    @JvmStatic
    fun cancelImageLoad(imageView: ImageView) = imageView.dispose()

    /** Opens a link in the browser (or whatever app handles it); an unhandled link does nothing. */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    @JvmStatic
    fun openExternalUrl(context: Context, url: String?) = openUrl(context, url)

    /** An advert's link opened outside the app. */
    @JvmStatic
    fun launch(context: Context, url: String?) = openUrl(context, url)

    @JvmStatic
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

    @JvmStatic
    fun launchOnView(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launch(owner, block)

    @JvmStatic
    fun launchInScope(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launch(owner, block)

    @JvmStatic
    fun launchInScene(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launch(owner, block)

    @JvmStatic
    fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launch(owner, block)

    @JvmStatic
    fun runInScope(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launch(owner, block)

    @JvmStatic
    fun collectInScene(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launch(owner, block)

    @JvmStatic
    fun launchCollect(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launch(owner, block)

    @JvmStatic
    fun requestPermissionResult(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        launch(owner, block)

    /** Runs block each time the owner is started, and cancels it when stopped. */
    @JvmStatic
    fun launchWhenStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }

    @JvmStatic
    fun launchOnLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        launchWhenStarted(owner, block)

    @JvmStatic
    fun launchActiveCollect(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        launchWhenStarted(owner, block)

    /** Runs block each time the owner is resumed, and cancels it when paused. */
    @JvmStatic
    fun launchWhenResumed(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.RESUMED, block) }

    /** Hands every value of flow to collector, until the flow ends or the caller is cancelled. */
    suspend fun <T> collectFlow(flow: Flow<T>, collector: suspend (T) -> Unit) = flow.collect { collector(it) }

    suspend fun <T> collectEach(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    suspend fun <T> collectState(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    /** Collects a load state: a Success's value goes to onSuccess, a FailResult's error to onError. */
    suspend fun collectResult(flow: Flow<Any?>, onError: (Any?) -> Unit = {}, onSuccess: (Any?) -> Unit) =
        flow.collectResult(onError, onSuccess)

    suspend fun <T> launchCollect(flow: Flow<T>, collector: suspend (T) -> Unit) = flow.collect { collector(it) }

    // info
    /**
     * One page (of 20) of the comments of video vid (pid 0) or of the replies to comment pid, as
     * the app's comments: each keeps its replies one level down, deeper ones are dropped.
     */
    fun requestSource(api: DanmakuApi, vid: Int, pid: Int, page: Int, options: DanmakuOptions, order: Boolean): Flow<CommentData> =
        api.getComments(vid, pid, page, 20, options.sort, order).map { CommentData(it.total, commentTree(0, it.data)) }

    /** The first page of the replies to comment pid of video vid. */
    fun loadComments(api: DanmakuApi, vid: Int, pid: Int): Flow<CommentData> =
        requestSource(api, vid, pid, 1, DanmakuOptions.TIME, true)

    /** A list of the one item. */
    @JvmStatic
    fun <T> execute(item: T): List<T> = listOf(item)

    @Suppress("UNCHECKED_CAST")
    private fun commentTree(level: Int, raw: List<*>?): List<Comment> =
        if (level >= 2 || raw == null) emptyList() else (raw as List<CommentInfo>).map {
            Comment(it.id, it.pid, it.userId, it.userPortrait, it.name, it.time, it.content, it.up, it.reply, commentTree(level + 1, it.child))
        }
}
