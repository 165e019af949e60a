package app.download.scene

/** A row of the local downloads list: the video's id, title and cover. */
interface ListEntry {
    val id: Int
    val title: String
    val cover: String
}
