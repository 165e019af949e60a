package app.model

/**
 * One episode of a video as the player's download action offers it: key is the episode index,
 * url the episode's source address, selected whether that address must be resolved through the
 * API before the file can be fetched, status whether it is already queued.
 */
data class Series(
    val key: Int,
    val name: String,
    val url: String,
    val selected: Boolean,
    val status: SeriesStatus = SeriesStatus.NONE,
)
