package app.model

/** Download status of an episode the player offers; only episodes with NONE are queued. */
enum class SeriesStatus {
    NONE,
}
