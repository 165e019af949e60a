package app.flow

import androidx.datastore.preferences.core.Preferences
import androidx.media3.ui.AspectRatioFrameLayout
import app.storage.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * One setting of the player settings as the local player reads it, with its default when unset:
 * kind 16 the picture scale (a resize mode, FIT), 17 the playback speed (1.0). Only changes are
 * emitted.
 */
class PreferenceFlow(private val data: Flow<Preferences>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        data.map { preferences ->
            when (kind) {
                16 -> preferences[Repository.RESIZE_MODE] ?: AspectRatioFrameLayout.RESIZE_MODE_FIT
                else -> preferences[Repository.SPEED] ?: 1.0
            }
        }.distinctUntilChanged().collect(collector)
    }
}
