/*
 * Collects player data-store values picked by PreferenceValueFlow with 16, read on the
 * repository's I/O dispatcher, into HomeRepository mode 2 until cancelled.
 */
package app.player.jobs

import app.datastore.PreferenceValueFlow
import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.player.PlayerViewModel

suspend fun PlayerSettingsCollector(model: PlayerViewModel) {
    val repository = model.playerRepository
    with(PreferenceValueFlow(repository.dataStore.data, 16).flowOn(repository.ioDispatcher)) {
        collect(HomeRepository(model, 2))
    }
}
