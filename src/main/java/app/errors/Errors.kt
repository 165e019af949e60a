package app.errors

/** Appends value and suffix to a data class's toString builder and returns the text. */
fun appendToString(builder: StringBuilder, value: Int, suffix: String): String =
    builder.append(value).append(suffix).toString()
