/*
 * Passes each received string to the fragment's postMessage.
 */
package app.history

class SearchQueryRef(
    private val receiver: HistoryFragment,
) : (String) -> Unit {
    override operator fun invoke(query: String) {
        receiver.postMessage(query)
    }
}
