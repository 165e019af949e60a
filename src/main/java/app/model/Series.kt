package app.model

/**
 * One episode of a video as the player's download action offers it: key is the episode index,
 * url the episode's source address, selected whether that address must be resolved through the
 * API before the file can be fetched, status whether it is already queued.
 */
data class Series(
    val key: Int,
    @JvmField val name: String,
    val url: String,
    val selected: Boolean,
    @JvmField val status: SeriesStatus = SeriesStatus.NONE,
) {
    /** The episode lists' adapters name key id, name title and status sortState. */
    @JvmField val id: Int = key
    @JvmField val title: String = name
    @JvmField val sortState: SeriesStatus = status
}
