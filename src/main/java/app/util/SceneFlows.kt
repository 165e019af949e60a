package app.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ext.clicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

// The launch and click helpers the comment tab names (CommentFragment); they hand on to the app's
// launchers in CommonUtils.

/** The view's clicks as a flow. */
fun clickFlow(view: View): Flow<Unit> = view.clicks()

/** Runs block once in the scene's lifecycle. */
fun launchInScene(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    CommonUtils.launchOnce(owner, block)

/** Runs collector each time the scene is started, and cancels it when stopped. */
fun launchRepeatCollect(owner: LifecycleOwner, collector: suspend (CoroutineScope) -> Unit): Job =
    CommonUtils.launchRepeating(owner) { collector(this) }
