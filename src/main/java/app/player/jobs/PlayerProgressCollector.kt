/*
 * Collects player data-store values picked by PreferenceValueFlow with 15, read on the
 * repository's I/O dispatcher, into HomeRepository mode 1 until cancelled.
 */
package app.player.jobs

import app.datastore.PreferenceValueFlow
import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.player.PlayerViewModel

suspend fun PlayerProgressCollector(model: PlayerViewModel) {
    val repository = model.playerRepository
    with(PreferenceValueFlow(repository.dataStore.data, 15).flowOn(repository.ioDispatcher)) {
        collect(HomeRepository(model, 1))
    }
}
