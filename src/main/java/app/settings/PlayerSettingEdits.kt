package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import app.storage.Repository

/** The local player's speed edit of the player settings (the speed panel). */
class DoubleSettingEdit(private val value: Double) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[Repository.SPEED] = value
    }
}

/** The local player's picture-scale edit of the player settings (a resize mode, the scale panel). */
class IntSettingEdit(private val value: Int) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[Repository.RESIZE_MODE] = value
    }
}
