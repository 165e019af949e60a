package app.player.info

import app.ext.collectFlow
import app.paging.ColorTheme
import app.paging2.UiCallback
import kotlinx.coroutines.CoroutineScope
import app.fragment.collectors.Success
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class ColorLaunchCoroutine(
    private val fragment: VideoInfoFragment,
    private val theme: ColorTheme
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects whether the video has a source to play (the download and next buttons are lit
     * while it has) through a callback bound to this theme.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        collectFlow(fragment.videoViewModel.hasSub.filterIsInstance<Success>().map { it.value }, collector = UiCallback(11, theme, fragment))
    }
}
