@file:JvmName("ErrorsKt")

package app.helper

/** Ends a toString text: builder, then value, then suffix (the closing bracket). */
fun appendInt(builder: StringBuilder, value: Int, suffix: String): String =
    builder.append(value).append(suffix).toString()

/** As appendInt, for a Long value. */
fun appendLong(builder: StringBuilder, value: Long, suffix: String): String =
    builder.append(value).append(suffix).toString()
