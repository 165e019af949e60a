package download

/**
 * A row of task_table: one queued episode. url is the episode's source address, parsedUrl the
 * address the file is fetched from once resolved (needParse says whether it must be resolved
 * through the API first); taskId is Aria's task id once the download was created.
 */
data class LocalTaskEntity(
    @JvmField val uuid: String,
    @JvmField val videoId: Int,
    @JvmField val videoIndex: Int,
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val parsedUrl: String,
    @JvmField val needParse: Boolean,
    @JvmField val taskId: Long?,
)
