@file:JvmName("ErrorsKt")

package app.helper

/** Ends a toString text: builder, then value, then suffix (the closing bracket). */
fun appendInt(builder: StringBuilder, value: Int, suffix: String): String =
    builder.append(value).append(suffix).toString()

/** As appendInt, for a Long value. */
fun appendLong(builder: StringBuilder, value: Long, suffix: String): String =
    builder.append(value).append(suffix).toString()

/** Folds a Long's hash into seed as the data classes' hashCode does: (hash + seed) * multiplier. */
fun Long.combineLongHash(seed: Int, multiplier: Int): Int =
    (hashCode() + seed).times(multiplier)
