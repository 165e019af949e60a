/*
 * Connects the Aria download engine to the app's task state. Construction starts Aria and
 * registers this object as its listener. From then on, each Aria event is turned into a
 * DownloadState and written to the flow that taskStateStore keeps for the task's key, which Aria
 * carries in extendField. restoreTask and startTask decide whether an existing Aria entity is
 * resumed, restarted or created anew. Coroutine work runs in scope on the lifecycle dispatcher,
 * and its SupervisorJob keeps one failed launch from cancelling the others.
 */
package top.calmetra.talnotia.download

import android.content.Context
import app.callback.FailureCallback
import app.download.manager.DownloadManager
import app.download.manager.DownloadManager2
import app.download.manager.createDownloadTask
import app.download.manager.refreshTaskUrl
import app.download.scene.CompletedState
import app.download.scene.DoingState
import app.download.scene.DownloadState
import app.download.scene.ErrorState2
import app.download.scene.RunningState
import app.download.scene.StopState
import app.download.scene.WaitingState
import model.DownloadTask as DownloadTask2
import app.lifecycle.LifecycleDispatchers
import app.api.DanmakuApi as VideoApi
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AriaDownloader(
    context: Context,
    val downloadController: DownloadManager2,
    val taskStateStore: DownloadManager,
    val source: VideoApi
) {
    val scope = CoroutineScope(SupervisorJob() + LifecycleDispatchers.dispatcher)
    val ariaManager = Aria.init(context)
    val downloadReceiver = Aria.download(this)
    val receiver get() = downloadReceiver
    val dispatcher get() = LifecycleDispatchers.dispatcher
    /** The folder the episodes are saved in. */
    val initLazy = lazy { (context.getExternalFilesDir("download") ?: context.filesDir).absolutePath }

    init {
        // Registration is what makes Aria deliver its events to the annotated methods below,
        // through the listener proxy; a task started before this line would report to nothing
        // here.
        downloadReceiver.register()
    }

    /**
     * An existing Aria entity is reused: a stopped one resumes unless the app state is StopState
     * (the user paused it) and [resumePaused] is false (the start-up retry), and a failed one
     * restarts. Any other entity state is left alone. Without an entity, a new task is created.
     */
    fun restoreTask(task: DownloadTask2, resumePaused: Boolean = false) {
        val id = task.downloadId
        val entity = downloadReceiver.getDownloadEntity(id)
        if (entity != null) {
            // The app-side state tells a user pause apart from any other stop, since the Aria
            // entity reports both as stopped.
            val state = taskStateStore.stateFlowFor(task.key).value
            // Aria entity states: 2 = stopped, 0 = failed
            if (entity.state == 2 && (resumePaused || state !is StopState)) {
                downloadReceiver.load(task.downloadId)
                    .ignoreCheckPermissions()
                    .resume()
            } else if (entity.state == 0) {
                // startTask finds this entity and goes on to refreshTaskUrl, so this path does not
                // loop back into restoreTask.
                startTask(task)
            }
            return
        }
        // Creation runs asynchronously, so restoreTask returns before the Aria task exists.
        scope.launch { createDownloadTask(task, this@AriaDownloader) }
    }

    fun dispatchState(downloadTask: DownloadTask, newState: DownloadState) {
        val itemKey = downloadTask.extendField
        // Tasks without an extendField key are ignored, so they never show a state.
        if (itemKey != null) {
            taskStateStore.stateFlowFor(itemKey).value = newState
        }
    }

    fun startTask(task: DownloadTask2) {
        val id = task.downloadId
        // With no entity, restoreTask takes the creation branch, so the first start of a new task
        // ends in createDownloadTask.
        if (downloadReceiver.getDownloadEntity(id) == null) {
            restoreTask(task)
            return
        }
        scope.launch { refreshTaskUrl(task, this@AriaDownloader, id) }
    }

    @Download.onTaskComplete
    fun taskComplete(task: DownloadTask) {
        dispatchState(task, CompletedState(task.fileSize))
        val key = task.extendField
        if (key != null) {
            // The stored record is rewritten with Aria's final file size, alongside the
            // CompletedState already dispatched.
            downloadController.updateTask(key) { item: DownloadTask2 -> item.copy(status = 2, fileSize = task.fileSize) }
        }
    }

    @Download.onTaskFail
    fun taskFail(task: DownloadTask?, e: Exception?) {
        // Aria may pass a null task on failure, and then there is nothing to update.
        task ?: return
        val newState = ErrorState2()
        dispatchState(task, newState)
        val key = task.extendField
        if (key != null) {
            // The fixed Chinese message is used when the exception is null or carries no message.
            val errMessage = e?.message ?: "下载失败"
            downloadController.updateTask(key, FailureCallback(errMessage, 2))
            taskStateStore.stateFlowFor(key).value = newState
        }
    }

    @Download.onPre
    fun onPre(task: DownloadTask) {
        // onPre and onWait both map to WaitingState with the entity's current percent, and
        // onTaskStart maps to DoingState.
        dispatchState(task, WaitingState(task.downloadEntity.percent))
    }

    @Download.onTaskStart
    fun onTaskStart(task: DownloadTask) {
        dispatchState(task, DoingState(task.downloadEntity.percent))
    }

    @Download.onWait
    fun onWait(task: DownloadTask) {
        dispatchState(task, WaitingState(task.downloadEntity.percent))
    }

    @Download.onTaskRunning
    fun running(task: DownloadTask) {
        dispatchState(task, RunningState(task.percent, task.speed))
    }

    @Download.onTaskResume
    fun taskResume(task: DownloadTask) {
        // A resume is reported exactly like a running tick, with the current percent and speed.
        running(task)
    }

    @Download.onTaskStop
    fun taskStop(task: DownloadTask) {
        // This StopState is what restoreTask later checks to leave a paused task alone on the
        // start-up retry.
        dispatchState(task, StopState(task.percent))
    }
}
