package app.download.scene

import model.DownloadTask

/**
 * The header of the local downloads: the unfinished task the user sees first, summed up from all
 * unfinished tasks (LocalViewModel.classifyTasks): running beats stopped, stopped beats waiting,
 * waiting beats error; IdleResult when nothing is left to download. size is the number of
 * unfinished tasks.
 */
sealed class LocalHeader {
    abstract val task: TaskItem?
    abstract val size: Int
}

object IdleResult : LocalHeader() {
    override val task: TaskItem? get() = null
    override val size: Int get() = 0
    override fun toString() = "IdleResult"
}

data class RunningGroup(override val task: TaskItem, override val size: Int) : LocalHeader()

data class StoppedGroup(override val task: TaskItem, override val size: Int) : LocalHeader()

data class WaitingGroup(override val task: TaskItem, override val size: Int) : LocalHeader()

data class ErrorGroup(override val task: TaskItem, override val size: Int) : LocalHeader()

/**
 * The task a header shows: its progress (current of total, in percent from its download state),
 * key, video name, episode name and cover.
 */
data class TaskItem(
    val current: Long,
    val total: Long,
    val id: String,
    val name: String,
    val subtitle: String,
    val cover: String,
) {
    val title: String get() = name

    val progress: Int get() = if (total > 0) (current * 100 / total).toInt() else 0
}
