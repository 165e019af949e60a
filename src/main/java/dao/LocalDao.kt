package dao

import download.LocalItem

/**
 * The local_table queries of the download database (DownloadDao).
 */
interface LocalDao {
    suspend fun insertItem(item: LocalItem)

    /** The video's row, or null when none is stored. */
    suspend fun hasTask(id: Int): LocalItem?
}
