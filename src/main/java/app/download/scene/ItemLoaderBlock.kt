/*
 * Observes the repository's LocalDetail flow for args.key and passes each value to a single
 * DetailHandler built with the scene and the caller's scope.
 */
package app.download.scene

import app.handler.DetailHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class ItemLoaderBlock(private val scene: LocalDownloadScene, private val args: ItemLoadArgs) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = scene.viewModel
        val key = args.key
        val onDetail = DetailHandler(12, scene, scope)
        // collectLatest cancels an unfinished handoff when a newer detail arrives, so only the
        // latest value is guaranteed to reach the handler.
        model.repository.observe(key).collectLatest { detail: LocalDetail ->
            // Each emitted value is handed over on the main thread
            withContext(Dispatchers.Main) {
                onDetail(detail)
            }
        }
    }
}
