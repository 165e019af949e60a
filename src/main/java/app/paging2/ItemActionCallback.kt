package app.paging2

import app.download.scene.CompletedState
import app.download.scene.DeleteState
import app.download.scene.DownloadFragment
import app.download.scene.StopState
import app.download.scene.UiDownloadItem
import app.download.scene.ErrorState2
import app.download.scene.UnknownState

/**
 * An item action of a list; kind picks the list. Kind 4, the downloading screen (target a
 * DownloadFragment): a tap on a task pauses it while it runs or waits, resumes a paused one and
 * retries a failed or unknown one; a completed or deleted task is left alone.
 */
class ItemActionCallback(private val kind: Int, private val target: Any) : (UiDownloadItem) -> Unit {
    override fun invoke(item: UiDownloadItem) {
        when (kind) {
            else -> {
                val model = (target as DownloadFragment).runViewModel
                when (item.state) {
                    is CompletedState, is DeleteState -> Unit
                    is StopState, is ErrorState2, is UnknownState -> model.startTask(item.uuid)
                    else -> model.stopTask(item.uuid)
                }
            }
        }
    }
}
