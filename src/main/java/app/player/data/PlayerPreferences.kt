package app.player.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.storage.Repository
import kotlin.coroutines.Continuation

/** The player's own keys in the player preferences (besides Repository's speed and scale). */
object PlayerPreferences {
    /** Whether danmaku are shown over the video. */
    val DANMAKU = booleanPreferencesKey("danmaku")
}

/** The edit that switches danmaku on or off (unset counts as on). */
class PlayerPreferencesTransform(
    @Suppress("unused") private val repository: Repository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PlayerPreferences.DANMAKU] = !(preferences[PlayerPreferences.DANMAKU] ?: true)
    }
}
