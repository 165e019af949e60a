/*
 * Rewrites the player data store through PlayerPreferencesTransform in one atomic DataStore edit,
 * suspending until the new preferences are persisted.
 */
package app.player.jobs

import androidx.datastore.preferences.core.edit
import app.player.data.PlayerPreferencesTransform
import top.calmetra.talnotia.player.PlayerViewModel

suspend fun PlayerPreferencesUpdater(model: PlayerViewModel) {
    val repository = model.playerRepository
    repository.dataStore.edit(PlayerPreferencesTransform(repository, null))
}
