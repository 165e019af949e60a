package app.download.manager

/**
 * Entry point the player's download action reaches the download loader through.
 */
interface TaskInfo {
    fun createLoader(): Loader
}
