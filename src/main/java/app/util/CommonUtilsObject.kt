package app.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.lifecycle.LifecycleOwner
import app.download2.RequestRunner
import app.network.TypeInfo2
import app.network.createTypeData
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * The helpers the callers name as `CommonUtils.x` (from Java and Kotlin). The hash, drawable and
 * URL helpers repeat the top-level ones of CommonUtils.kt, which no caller reaches by that form.
 */
object CommonUtils {

    /** (value's hash + seed) * multiplier, as CommonUtils.kt's Int.combineIntHash; overflow wraps. */
    @JvmStatic
    fun combineIntHash(value: Int, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    @JvmStatic
    fun combineStringHash(value: String, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    @JvmStatic
    fun createGradientDrawable(gradient: Int, shape: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.gradientType = gradient
        drawable.shape = shape
        return drawable
    }

    /** Appends base and path to builder and parses the whole builder into urlBuilder. */
    @JvmStatic
    fun appendAndParseUrl(builder: StringBuilder, baseString: String, urlPath: String, urlBuilder: URLBuilder) {
        builder.append(baseString)
        builder.append(urlPath)
        urlBuilder.takeFrom(builder.toString())
    }

    @JvmStatic
    fun dp(view: View, dp: Int): Int = RequestRunner.dpToPx(view, dp)

    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = RequestRunner.dpToPx(view, dp)

    @JvmStatic
    fun contextDpToPx(context: Context, dp: Int): Int = RequestRunner.dpToPx(context, dp)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    /** Runs block each time the owner is started, and cancels it when stopped. */
    @JvmStatic
    fun launchRepeating(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        RequestRunner.launchWhenStarted(owner, block)

    @JvmStatic
    fun launchOnce(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        RequestRunner.launch(owner, block)

    @JvmStatic
    fun launchTicker(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun createTypeInfo(rawClass: Class<*>, type: Type, kType: KType, name: String): TypeInfo2 =
        createTypeData(rawClass, type, kType, name)
}
