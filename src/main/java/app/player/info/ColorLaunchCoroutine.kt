package app.player.info

import app.ext.collectFlow
import app.paging.ColorTheme
import app.paging2.UiCallback
import kotlinx.coroutines.CoroutineScope

class ColorLaunchCoroutine(
    private val fragment: VideoInfoFragment,
    private val theme: ColorTheme
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects the video model's quality flow through a callback bound to this theme.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        collectFlow(fragment.videoViewModel.qualityFlow, collector = UiCallback(11, theme, fragment))
    }
}
