/*
 * Writes one Int into the preference DataStore of the view model's repository through
 * IntSettingEdit, in a single atomic edit.
 */
package app.player.video

import androidx.datastore.preferences.core.edit
import app.settings.IntSettingEdit

// 整数设置更新器 - 将整数值写入设置
class IntSettingUpdater(private val repository: PlayerViewModel3, private val value: Int) {
    suspend operator fun invoke() {
        val settings = repository.repository
        settings.dataStore.edit { preferences -> IntSettingEdit(value).invoke(preferences) }
    }
}
