/*
 * Exposes MatchResult.next as a function: following match, or null.
 */
package textsearch

internal object NextMatchFunction : (MatchResult) -> MatchResult? {
    override fun invoke(match: MatchResult): MatchResult? = match.next()
}
