package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.media3.ui.AspectRatioFrameLayout
import app.player.data.PlayerPreferences
import app.storage.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * One player setting read from the player's preferences, with its default when unset: kind 15 the
 * picture scale (a resize mode, FIT), 16 whether danmaku are shown (true), 17 the playback speed
 * (1.0). Only changes of the setting are emitted.
 */
class PreferenceValueFlow(private val data: Flow<Preferences>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        data.map { preferences ->
            when (kind) {
                15 -> preferences[Repository.RESIZE_MODE] ?: AspectRatioFrameLayout.RESIZE_MODE_FIT
                16 -> preferences[PlayerPreferences.DANMAKU] ?: true
                else -> preferences[Repository.SPEED] ?: 1.0
            }
        }.distinctUntilChanged().collect(collector)
    }
}
