package text

/** [text] with [suffix] written after it, as the download speed line writes "1.2 MB" + "/s". */
fun withSuffix(text: String, suffix: String): String = text + suffix
