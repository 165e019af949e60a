package app.model

/**
 * Download status of an episode the player offers; only episodes with NONE are queued. The lists
 * show DOWNLAND (already downloaded) with a checked mark and DOWNLOADING with an unchecked one.
 */
enum class SeriesStatus {
    NONE,
    DOWNLAND,
    DOWNLOADING,
}
