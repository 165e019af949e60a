package app.player.video

/**
 * A downloaded episode the local player can play: its index (id), file size, file path and
 * name, from a task_table row whose Aria download is complete.
 */
data class TaskItem(@JvmField val id: Int, val size: Long, val path: String, @JvmField val title: String)
