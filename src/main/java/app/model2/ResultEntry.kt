package app.model2

/**
 * One search result as its row shows it (ListItemAdapter): the video's id and name, a line of
 * its details (the description), its remarks, its categories as tags and its cover (the note).
 */
data class ResultEntry(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val subtitle: String,
    @JvmField val tags: List<String>,
    @JvmField val note: String,
) {
    companion object {
        /** The row of a video found by the search (video/search). */
        @JvmStatic
        fun of(info: app.network.model.SearchInfo): ResultEntry = ResultEntry(
            info.videoId,
            info.name.orEmpty(),
            listOf(info.year, info.area, info.actor).filterNot { it.isNullOrEmpty() }.joinToString(" / "),
            info.remarks.orEmpty(),
            info.className.orEmpty().split(',', '，').map { it.trim() }.filter { it.isNotEmpty() },
            info.pic.orEmpty(),
        )
    }
}
