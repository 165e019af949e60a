package app.notify

import app.di.ConverterFactory
import app.download.manager.FilterCoroutine
import app.download.manager.Loader
import app.download.manager.SaveCoroutine
import app.model.Series
import app.model2.VideoInfoData
import app.player.info.PlaylistFragment
import app.player.info.episodeSeries
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The download panel's start action, run once notification permission is settled: kind 10 queues
 * every episode of the playing source that is not queued yet (FilterCoroutine), any other kind the
 * one [series] (SaveCoroutine). The work runs on the download loader's scope.
 */
class NotificationAction @JvmOverloads constructor(
    private val kind: Int,
    private val fragment: PlaylistFragment,
    private val video: VideoInfoData,
    private val series: Series? = null,
) : () -> Unit {
    override fun invoke() {
        val loader = loader(fragment)
        when (kind) {
            10 -> loader.scope.launch {
                FilterCoroutine(fragment.viewModel.playlistFlow.map(::episodeSeries), loader, video)
            }
            else -> loader.scope.launch { SaveCoroutine(loader, video, listOf(series!!)) }
        }
    }

    companion object {
        private var loader: Loader? = null

        /** The one download loader (over the component's download manager and task tables). */
        @Synchronized
        fun loader(fragment: PlaylistFragment): Loader = loader ?: run {
            val component = EntryPoints.get(fragment.requireActivity().application, ConverterFactory::class.java)
            Loader(component.downloadManager2(), component.downloadDatabase().localDao(), component.playerEngineProvider.get())
        }.also { loader = it }
    }
}
