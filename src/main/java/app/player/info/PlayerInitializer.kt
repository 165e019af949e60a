package app.player.info

import app.common.DefaultDispatchers
import app.player.jobs.FavoriteToggleJob
import app.util.AndroidUtils
import kotlinx.coroutines.launch

class PlayerInitializer(private val scene: VideoInfoFragment) {
    fun run() {
        with(scene.videoViewModel) {
            // Runs FavoriteToggleJob on the worker dispatcher, in the scope AndroidUtils gives for
            // the view model.
            AndroidUtils.scopeOf(this).launch(
                context = DefaultDispatchers.worker,
                block = FavoriteToggleJob(this, null),
            )
        }
    }
}
