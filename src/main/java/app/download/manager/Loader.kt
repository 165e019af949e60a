/*
 * Holds a download client, a DAO and a player engine, and owns a coroutine scope on the main
 * lifecycle dispatcher; constructing it starts RetryTask on the downloader's own dispatcher inside
 * that scope.
 */
package app.download.manager

import app.db.dao.DownloadDao
import app.db.dao.PlayerEngine
import app.lifecycle.LifecycleDispatchers
import app.logging.FlowUtils
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Loader(
    val client: DownloadManager2,
    val executor: DownloadDao,
    val checker: PlayerEngine,
) {
    val scope: CoroutineScope = FlowUtils.createScope(SupervisorJob() + LifecycleDispatchers.main)

    init {
        scope.launch {
            scope.launch(client.downloader.dispatcher) {
                RetryTask(this@Loader)
            }
        }
    }
}
