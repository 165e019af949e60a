/*
 * Writes one Double into the preference DataStore held by the view model's repository, using
 * DoubleSettingEdit inside a single atomic edit.
 */
package app.player.video

import androidx.datastore.preferences.core.edit
import app.settings.DoubleSettingEdit

// 双浮点数设置更新器 - 将浮点数值写入设置
class DoubleSettingUpdater(private val repository: PlayerViewModel3, private val value: Double) {
    suspend operator fun invoke() {
        val settings = repository.repository
        settings.dataStore.edit { preferences -> DoubleSettingEdit(value).invoke(preferences) }
    }
}
