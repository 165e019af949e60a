/*
 * Hands every call on to RequestRunner: the two dp helpers convert through its dpToPx with a
 * view's or a context's metrics, and launchInScene starts block through its launch for owner.
 */
package app.util

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.download2.RequestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The dp and launch helpers the download screens name as `ViewUtils.x`. */
object ViewUtils {
    @JvmStatic
    fun dpFromView(view: View, dp: Int): Int = RequestRunner.dpToPx(view, dp)

    @JvmStatic
    fun dpFromContext(context: Context, dp: Int): Int = RequestRunner.dpToPx(context, dp)

    @JvmStatic
    fun launchInScene(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = RequestRunner.launch(owner, block)
}
