package download

/**
 * A row of local_table: one downloaded video, its title and cover.
 */
data class LocalItem(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val cover: String,
)
