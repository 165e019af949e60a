package app.ext

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.download2.RequestRunner
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// The scene helpers the comment and info screens call as extensions; each hands on to the app's
// own launchers (CommonUtils, RequestRunner).

/** Runs block each time the owner is started, and cancels it when stopped. */
fun LifecycleOwner.launchRepeating(block: suspend CoroutineScope.() -> Unit): Job =
    CommonUtils.launchRepeating(this, block)

/** The same, under the name the info tab uses. */
fun LifecycleOwner.repeatWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
    CommonUtils.launchRepeating(this, block)

/** Runs block once in the owner's lifecycle scope. */
fun LifecycleOwner.launchOnce(block: suspend CoroutineScope.() -> Unit): Job =
    CommonUtils.launchOnce(this, block)

/** The same, under the name the info tab uses. */
fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job =
    CommonUtils.launchOnce(this, block)

/** The view's clicks as a flow (the click listener is set while it is collected). */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

/** dp in pixels as a float (corner radii). */
fun View.dpToPxF(dp: Int): Float = RequestRunner.dpToPx(this, dp).toFloat()

/** Opens url outside the app (an advert's map or app link). */
fun android.content.Context.openMap(url: String?) = RequestRunner.openExternalUrl(this, url)

/** Hands each value of flow to collector (a callback of the info tab). */
suspend fun <T> collectFlow(flow: Flow<T>, collector: (T) -> Any?) = flow.collect { collector(it) }

/** dp in pixels (the info tab's grid spacing). */
fun View.dpPx(dp: Int): Int = RequestRunner.dpToPx(this, dp)

/** dp in pixels for a context (the info tab's grid spacing). */
fun android.content.Context.dpPx(dp: Int): Int = RequestRunner.dpToPx(this, dp)
