/*
 * Runs one of several dialog actions, chosen by the integer kind given at construction, and casts
 * the second argument to the host that kind expects. Kinds 1, 2 and the fallback start jobs in a
 * view model's scope on the IO dispatcher. Kinds 3 to 5 turn the current download selection into
 * delete requests and then switch selection mode off.
 */
package app.player.info

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.fragment.SearchFragment2
import app.fragment.SettingFragment
import app.fragment.collectors.HistoryLoadJob
import app.fragment.collectors.SearchHotClearJob
import app.fragment.collectors.SettingsClearer
import app.history.HistoryFragment
import app.download.scene.DownloadFragment
import app.download.scene.LocalDownloadScene
import app.download.scene.SourceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The kind and the id must be paired as the branches below expect, or the cast throws a
 * ClassCastException when the button is pressed.
 */
class ActionClickListener(private val loadAlbum: Int, private val id: Any) :
    DialogInterface.OnClickListener {
    /**
     * Which button was pressed is never checked, so this listener belongs on the confirming button
     * only.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (loadAlbum) {
            0 -> (id as Function0<*>).invoke()
            1 -> {
                val model = (id as SearchFragment2).searchHotViewModel
                model.viewModelScope.launch(Dispatchers.IO, block = SearchHotClearJob(model))
            }

            2 -> {
                val model = (id as SettingFragment).settingViewModel
                model.viewModelScope.launch(Dispatchers.IO) { SettingsClearer(model).run() }
            }

            3 -> {
                val sceneEvent = id as LocalDownloadScene
                val viewModel = sceneEvent.localViewModel
                val ed = sceneEvent.adapter
                val selected = ed.selectedIds.toList()
                // Keeps every record whose video id is selected: with selection {5} and records
                // (5,1), (5,2) and (7,1), it sends (5,1) and (5,2).
                viewModel.deleteRequests.send(viewModel.records.flow.value.mapNotNull {
                    if (selected.contains(it.videoId)) Pair(it.videoId, it.episodeId) else null
                })
                // The selection has already been copied with toList, so the request holds the ids
                // chosen at the time of the click.
                ed.setSelectionMode(false)
            }

            4 -> {
                val videoInfoModelInstanceCreator = id as DownloadFragment
                val viewModel = videoInfoModelInstanceCreator.runViewModel
                val ed = videoInfoModelInstanceCreator.adapter
                viewModel.deleteRequests.send(ed.selectedKeys.toList().map {
                    Pair(it.videoId, it.videoIndex)
                })
                ed.setSelectionMode(false)
            }

            5 -> {
                val sceneEvent = id as SourceFragment
                // requireArguments throws if the scene has no arguments, and a missing key reads
                // as 0.
                val vid = sceneEvent.requireArguments().getInt("video_id")
                val sourceViewModel = sceneEvent.sourceViewModel.value
                val sourceDownloadAdapter = sceneEvent.adapter
                // Pairs the single video id with each selected id: video 12 with ids 3 and 4 gives
                // (12,3) and (12,4).
                sourceViewModel.deleteRequests.send(sourceDownloadAdapter.selectedIds.toList().map {
                    vid to it
                })
                sourceDownloadAdapter.setSelectionMode(false)
            }

            else -> {
                val fragment = id as HistoryFragment
                val model = fragment.historyViewModel
                model.viewModelScope.launch(
                    Dispatchers.IO,
                    block = HistoryLoadJob(model, fragment::showSnackBar)
                )
            }
        }
    }
}
