package app.player.info

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import app.player.jobs.FavoriteToggleJob
import kotlinx.coroutines.launch

class PlayerInitializer(private val scene: VideoInfoFragment) {
    fun run() {
        with(scene.videoViewModel) {
            // Runs FavoriteToggleJob on the worker (IO) dispatcher, in the view model's scope.
            viewModelScope.launch(
                context = Dispatchers.IO,
                block = FavoriteToggleJob(this, null),
            )
        }
    }
}
