/*
 * Hands the integer unchanged to the view model's repository through SettingUpdate.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerViewModel

internal suspend fun playerSettingJob(model: PlayerViewModel, value: Int) {
    model.repository.SettingUpdate(value)
}
