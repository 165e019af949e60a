package app.player.jobs

import kotlinx.coroutines.delay
import top.calmetra.talnotia.player.PlayerViewModel

suspend fun ControlsAutoHider(model: PlayerViewModel) {
    // If this job is cancelled during the 5000 ms delay, setControlsVisible(false) is skipped.
    delay(5000)
    model.setControlsVisible(false)
}
