/*
 * Forwards each Aria listener callback to the matching AriaDownloader method. Aria must call
 * setListener before any event arrives, because reading the lateinit listener first would throw.
 */
package top.calmetra.talnotia.download

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this proxy by the listener's class name plus "$$DownloadListenerProxy"
class `AriaDownloader$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var listener: AriaDownloader

    override fun setListener(obj: Any?) {
        // The cast throws ClassCastException if the object Aria passes is anything other than an
        // AriaDownloader.
        listener = obj as AriaDownloader
    }

    override fun onPre(task: DownloadTask) = listener.onPre(task)

    override fun onTaskStart(task: DownloadTask) = listener.onTaskStart(task)

    override fun onWait(task: DownloadTask) = listener.onWait(task)

    override fun onTaskRunning(task: DownloadTask) = listener.running(task)

    override fun onTaskResume(task: DownloadTask) = listener.taskResume(task)

    override fun onTaskStop(task: DownloadTask) = listener.taskStop(task)

    override fun onTaskFail(task: DownloadTask?, e: Exception?) = listener.taskFail(task, e)

    override fun onTaskComplete(task: DownloadTask) = listener.taskComplete(task)
}
