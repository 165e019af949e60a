/*
 * Hands the speed value unchanged to the view model's repository through SpeedUpdate.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerViewModel

internal suspend fun playerSpeedJob(model: PlayerViewModel, speed: Double) {
    model.repository.SpeedUpdate(speed)
}
