package app.download.manager

/**
 * Where the download screens send the episodes the user chose to delete, as (videoId, episode)
 * pairs; the manager removes them.
 */
class DeleteRequests(private val manager: DownloadManager2) {
    fun send(episodes: List<Pair<Int, Int>>) {
        manager.deleteTasks(episodes)
    }
}
