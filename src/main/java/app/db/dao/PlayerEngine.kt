package app.db.dao

import download.LocalTaskEntity

/**
 * The task_table queries of the download database (TaskDao), used by the player and the download
 * manager.
 */
interface PlayerEngine {
    /** Whether episode index of video videoId is already queued. */
    suspend fun getPoolState(videoId: Int, index: Int): Boolean

    suspend fun tasksByVideoId(videoId: Int): List<LocalTaskEntity>

    suspend fun queryTasks(): List<LocalTaskEntity>

    suspend fun batchWrite(tasks: List<LocalTaskEntity>)

    suspend fun deleteKeys(uuids: List<String>)
}
