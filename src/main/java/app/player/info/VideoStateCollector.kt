package app.player.info

import app.flow.ThemedCollector
import app.paging.ColorTheme
import kotlinx.coroutines.CoroutineScope

class VideoStateCollector(
    private val fragment: VideoInfoFragment,
    private val theme: ColorTheme
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.videoViewModel
        // Collects the favourite flag, tinting with the theme captured when launched.
        model.isFavorite.collect(ThemedCollector(6, fragment, theme))
    }
}
