package app.device

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.viewbinding.ViewBindings
import app.download2.RequestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * View lookups and device actions the screens share: finding a bound view inside a layout,
 * opening links and the dialler, keeping a paged list alive in a scope.
 */
object DeviceFeatures {

    /** The view with id inside root (root included), or null. */
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun findOptionalView(root: View, id: Int): View? = findChildViewById(root, id)

    @JvmStatic
    fun findViewOrNull(root: View, id: Int): View? = findChildViewById(root, id)

    @JvmStatic
    fun findView(root: View, id: Int): View? = findChildViewById(root, id)

    /** Throws IllegalStateException off the main thread. */
    @JvmStatic
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }

    /** A paged list flow shared in scope, so collecting it again does not load it again. */
    @JvmStatic
    fun <T : Any> cache(flow: Flow<PagingData<T>>, scope: CoroutineScope): Flow<PagingData<T>> = flow.cachedIn(scope)

    /** Opens url outside the app (the title is not shown there). */
    @JvmStatic
    fun openUrl(view: View, title: String?, url: String?) = RequestRunner.openUrl(view.context, url)

    /** Opens the dialler with number filled in. */
    @JvmStatic
    fun openTel(view: View, title: String?, number: String?) = openTel(view.context, number)

    @JvmStatic
    fun openTel(context: Context, number: String?) {
        if (number.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
