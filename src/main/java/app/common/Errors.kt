@file:JvmName("ErrorsKt")

package app.common

/** Adds the value's hash to seed and multiplies, as the models' hashCode chains do. */
fun combineLongHash(value: Long, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

/** Appends the last field and the closing text of a model's toString. */
fun finishToString(builder: StringBuilder, value: Any?, suffix: String): String =
    builder.append(value).append(suffix).toString()
