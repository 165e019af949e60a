package textsearch

import kotlin.coroutines.CoroutineContext

/**
 * Finds the next delimiter as (index, length): kind 0 looks for any of the given chars,
 * kind 1 for any of the given strings. Any other kind adds a context element to a coroutine context.
 */
internal class DelimiterFinder(
    private val ignoreCase: Boolean,
    private val kind: Int,
    private val delimiters: Any?
) : (Any?, Any?) -> Any? {

    private fun findDelimiterAt(startIndex: Int, input: CharSequence): Pair<Int, Int>? {
        if (kind == 0) {
            val delimiters = delimiters as CharArray
            // Any single char matches, so the match length is always 1.
            val index = input.indexOfAny(delimiters, startIndex, ignoreCase)
            return if (index >= 0) Pair(index, 1) else null
        } else {
            val delimitersList = delimiters as List<String>
            // The shortcut applies only when the search is case-sensitive and there is exactly one
            // delimiter.
            if (!ignoreCase && delimitersList.size == 1) {
                // single delimiter
                val delimiter = delimitersList.first()
                val index = input.indexOf(delimiter, startIndex)
                return if (index >= 0) Pair(index, delimiter.length) else null
            }
            // Scans up to length inclusive so an empty delimiter can match at the end. At each
            // index, list order decides the winner: ["a","ab"] on "ab" gives length 1.
            for (index in startIndex.coerceAtLeast(0)..input.length) {
                val matched = delimitersList.firstOrNull { hasDelimiter ->
                    input.regionMatches(index, hasDelimiter, 0, hasDelimiter.length, ignoreCase)
                }
                if (matched != null) {
                    return Pair(index, matched.length)
                }
            }
            return null
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // first is the input text and second is the start index.
            0, 1 -> findDelimiterAt((second as Number).toInt(), first as CharSequence)
            else -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        }
    }
}
