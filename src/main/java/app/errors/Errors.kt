package app.errors

/** Appends value and suffix to a data class's toString builder and returns the text. */
fun appendToString(builder: StringBuilder, value: Int, suffix: String): String =
    builder.append(value).append(suffix).toString()

/** text followed by suffix (a count shown in units, such as "12.35W"). */
fun appendSuffix(text: String, suffix: String): String = text + suffix
