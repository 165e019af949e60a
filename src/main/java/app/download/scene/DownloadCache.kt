package app.download.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.download.manager.DownloadManager
import repository.Repository
import top.calmetra.talnotia.scene.download.LocalViewModel
import top.calmetra.talnotia.scene.download.RunViewModel

/**
 * The view-model factory of the download screens over the state store and the downloads
 * repository: kind 0 makes the local downloads' LocalViewModel, any other kind the downloading
 * screen's RunViewModel.
 */
class DownloadCache(
    private val manager: DownloadManager,
    private val repository: Repository,
    private val kind: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> LocalViewModel(manager, repository)
        else -> RunViewModel(manager, repository)
    } as T
}
