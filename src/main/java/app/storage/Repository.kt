package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

private val Context.playerSettings: DataStore<Preferences> by preferencesDataStore(name = "player_settings")

/**
 * The player's settings kept on the device (DataStore player_settings): the playback speed and
 * the picture scale (resize mode), read by the player through [dataStore] on [ioDispatcher].
 */
class Repository(@JvmField val dataStore: DataStore<Preferences>) {

    constructor(context: Context) : this(context.applicationContext.playerSettings)

    @JvmField
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Saves the playback speed. */
    suspend fun SpeedUpdate(speed: Double) {
        dataStore.edit { it[SPEED] = speed }
    }

    /** Saves the picture scale (resize mode). */
    suspend fun SettingUpdate(value: Int) {
        dataStore.edit { it[RESIZE_MODE] = value }
    }

    companion object {
        val SPEED = doublePreferencesKey("speed")
        val RESIZE_MODE = intPreferencesKey("resize_mode")
    }
}
