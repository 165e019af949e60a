/*
 * Lazily splits the sequence's input into the ranges between delimiter matches; hasNext and next
 * share a state so each range is computed once, and a negative search index ends iteration after
 * the tail range.
 */
package textsearch

internal class DelimitedRangesIterator(
    private val input: DelimitedRangesSequence
) : Iterator<IntRange> {
    // 1 -> ready, -1 -> not ready, 0 -> done
    private var state: Int = -1
    private var currentRange: IntRange? = null
    private var nextStart: Int = input.startIndex.coerceIn(0, input.input.length)
    private var nextSearchIndex: Int = nextStart
    private var stepCount = 0

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            state = 0
            currentRange = null
        } else {
            val limit = input.limit
            // When a positive limit is reached, or the search is past the end, the remainder
            // becomes the last range; limit 2 gives one split range, then the rest.
            if (limit > 0 && ++stepCount >= limit || nextSearchIndex > input.input.length) {
                currentRange = IntRange(nextStart, input.input.lastIndex)
                nextSearchIndex = -1
            } else {
                val match = input.getNextMatch(input.input, nextSearchIndex)
                if (match == null) {
                    currentRange = IntRange(nextStart, input.input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // The range stops just before the match: input "a,b" with a match at 1 of
                    // length 1 gives 0..0, and the next start is 2.
                    currentRange = nextStart until index
                    nextStart = index + length
                    // After an empty match the search moves on by one so it cannot repeat forever.
                    nextSearchIndex = nextStart + if (length == 0) 1 else 0
                }
            }
            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1) calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) calculateNext()
        if (state == 0) throw NoSuchElementException()
        val result = currentRange
        currentRange = null
        state = -1
        return result as IntRange
    }
}
