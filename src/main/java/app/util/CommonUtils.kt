/*
 * Collects small helpers: seeded hashing, string concatenation, gradient drawables, URL parsing,
 * map puts, names for integer constraint codes, and null checks. The CommonUtils object gives Java
 * and Kotlin callers static copies of several top-level helpers. It also adds wrappers that
 * forward dp conversion and lifecycle-bound launches to RequestRunner, and logging and
 * window-inset handling to Android. The helpers keep no state between calls.
 */
package app.util

import android.graphics.drawable.GradientDrawable

import app.ads.flipped.FlippedV1Impl
import app.network.TypeInfo2

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfoImpl

import java.lang.reflect.Type
import java.util.HashMap

import okio.Path
import android.content.Context
import android.util.Log
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.lifecycle.LifecycleOwner
import app.download2.RequestRunner
import app.network.createTypeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.KType


/**
 * Throws ClassCastException for any non-null argument and returns normally only for null.
 */
fun throwIfNotNull(commentStore: Any?) {
    if (commentStore != null) {
        throw ClassCastException()
    }
}

/**
 * Throws only when i is 0, after passing the exception and the class name of o5.h_2 to o5.h_2.n0;
 * any other i returns with no effect.
 */
fun throwNpe(i: Int, str: String) {
    if (i == 0) {
        val exception = NullPointerException(o5.h_2.N(str))
        o5.h_2.n0(o5.h_2::class.java.name, exception)
        throw exception
    }
}

/**
 * An Int's hashCode is the value itself, so 5.combineIntHash(31, 17) gives (5 + 31) * 17 = 612;
 * the sum and the product wrap on overflow.
 */
fun Int.combineIntHash(seed: Int, multiplier: Int): Int =
    (hashCode() + seed).times(multiplier)

fun String.combineStringHash(seed: Int, multiplier: Int): Int =
    (hashCode() + seed).times(multiplier)

fun createGradientDrawable(gradient: Int, shape: Int): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.gradientType = gradient
    drawable.shape = shape
    return drawable
}

/**
 * Wraps Ktor's type info, built from the receiver's KClass, the Java type and the optional KType,
 * in a TypeInfo2.
 */
fun Class<*>.createTypeInfoResult(type: Type, kotlinTypeInfo: kotlin.reflect.KType?, str: String): TypeInfo2? =
    TypeInfo2(typeInfoImpl(type, kotlin, kotlinTypeInfo))

fun concatWithInts(
    prefix: String,
    first: Int,
    separator: String,
    second: Int,
    suffix: String
): StringBuilder {
    return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
}

fun concatWithLong(prefix: String, long: Long, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(long).append(suffix)
}

fun concatPath(prefix: String, path: Path): String =
    StringBuilder(prefix).append(path).toString()

fun concatLong(prefix: String, long: Long): String =
    StringBuilder(prefix).append(long).toString()

/**
 * builder is changed in place, and any text it already held becomes part of the parsed URL, so an
 * empty builder yields just base plus path.
 */
fun appendAndParseUrl(
    builder: StringBuilder,
    baseString: String,
    urlPath: String,
    urlBuilder: URLBuilder
) {
    builder.append(baseString)
    builder.append(urlPath)
    urlBuilder.takeFrom(builder.toString())
}

/**
 * key2 is written after key1, so when the two keys are equal the map keeps value2.
 */
fun putTwoEntries(
    value1: Int,
    map: HashMap<String, Int>,
    key1: String,
    value2: Int,
    key2: String
) {
    map[key1] = value1
    map[key2] = value2
}

/**
 * Codes 1 to 8 map to names; any other code, 0 included, yields the four-letter string "null", not
 * a null reference.
 */
fun constraintTypeName(value: Int): String {
    return when (value) {
        1 -> "UNKNOWN"
        2 -> "HORIZONTAL_DIMENSION"
        3 -> "VERTICAL_DIMENSION"
        4 -> "LEFT"
        5 -> "RIGHT"
        6 -> "TOP"
        7 -> "BOTTOM"
        8 -> "BASELINE"
        else -> "null"
    }
}

/**
 * Unlike constraintTypeName, this throws NullPointerException for any code outside 1 to 9 instead
 * of returning a fallback name.
 */
fun constraintSideName(value: Int): String {
    return when (value) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> {
            throw NullPointerException()
        }
    }
}

/**
 * The helpers the callers name as `CommonUtils.x` (from Java and Kotlin). The hash, drawable and
 * URL helpers repeat the file's top-level ones above, which no caller reaches by that form.
 */
object CommonUtils {

    /** (value's hash + seed) * multiplier, as CommonUtils.kt's Int.combineIntHash; overflow wraps. */
    @JvmStatic
    fun combineIntHash(value: Int, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    /**
     * Uses String.hashCode, so for "a" (97) with seed 1 and multiplier 31 the result is (97 + 1) *
     * 31 = 3038.
     */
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

    /**
     * dp and dpToPx forward to the same RequestRunner.dpToPx overload and give identical results.
     */
    @JvmStatic
    fun dp(view: View, dp: Int): Int = RequestRunner.dpToPx(view, dp)

    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = RequestRunner.dpToPx(view, dp)

    @JvmStatic
    fun contextDpToPx(context: Context, dp: Int): Int = RequestRunner.dpToPx(context, dp)

    /**
     * Kotlin == is null-safe: two nulls compare equal, and otherwise first.equals(second) decides.
     */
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

    /**
     * Starts block once in scope with that scope's own context; the returned Job can cancel it.
     */
    @JvmStatic
    fun launchTicker(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun createTypeInfo(rawClass: Class<*>, type: Type, kType: KType, name: String): TypeInfo2 =
        createTypeData(rawClass, type, kType, name)
}
