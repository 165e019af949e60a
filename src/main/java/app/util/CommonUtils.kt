package app.util

import android.graphics.drawable.GradientDrawable


import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

import java.lang.reflect.Type
import java.util.HashMap

import okio.Path


/* merged members that nothing calls, whose classes (CommentStore, Intrinsics' outlined steps) are not here (README)
/**
 * Only null passes; any non-null store is rejected with ClassCastException.
 */
fun throwIfNotNull(commentStore: CommentStore?) {
    if (commentStore != null) {
        throw ClassCastException()
    }
}

/**
 * Throws only when i is zero; the exception goes to o5.h_2.n0 before it is thrown.
 */
fun throwNpe(i: Int, str: String) {
    if (i == 0) {
        val exception = NullPointerException(o5.h_2.N(str))
        o5.h_2.n0(o5.h_2::class.java.name, exception)
        throw exception
    }
}
*/

/**
 * An Int's hash is its value, so 5.combineIntHash(31, 17) is (5 + 31) * 17 = 612; overflow wraps
 * silently.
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

/* merged member that nothing calls; FlippedV1Impl has no such parser (README)
fun Class<*>.createTypeInfoResult(type: Type, kotlinTypeInfo: kotlin.reflect.KType?, str: String): TypeInfo2? =
    FlippedV1Impl.parseGenericType(str, typeInfoImpl(type, kotlin, kotlinTypeInfo))
*/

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

fun appendAndParseUrl(
    builder: StringBuilder,
    baseString: String,
    urlPath: String,
    urlBuilder: URLBuilder
) {
    // Both parts are appended before parsing, so any text the builder already holds becomes part
    // of the parsed URL.
    builder.append(baseString)
    builder.append(urlPath)
    urlBuilder.takeFrom(builder.toString())
}

fun putTwoEntries(
    value1: Int,
    map: HashMap<String, Int>,
    key1: String,
    value2: Int,
    key2: String
) {
    // If key1 equals key2, value2 overwrites value1.
    map[key1] = value1
    map[key2] = value2
}

fun constraintTypeName(value: Int): String {
    // Unmatched values return the text "null", not a null reference.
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
            // Values outside 1..9 throw instead of returning a name.
            throw NullPointerException()
        }
    }
}
