package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.DanmakuApi
import app.fragment.collectors.Loadable
import app.fragment.collectors.hotSearchDataCoroutine
import app.fragment.collectors.loadHotSearchCoroutine
import app.fragment.collectors.searchAlertJob
import app.fragment.collectors.searchHotLoadJob
import app.fragment.collectors.searchInfoLoadJob
import app.media.MediaRepository
import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Holds the hot-search screen state. Each list starts Uninitialized and stays that way until its
 * loader publishes a result.
 */
class SearchHotViewModel(
    val api: DanmakuApi,
    val historyRepository: MediaRepository,
    val settingsRepository: AppPreferences
) : ViewModel() {
    val mutableHotKeywords = MutableStateFlow<Loadable<List<String>>>(Loadable.Uninitialized)
    val hotKeywords = mutableHotKeywords.asStateFlow()
    val mutableHotMovies = MutableStateFlow<Loadable<List<MediaItem>>>(Loadable.Uninitialized)
    val hotMovies = mutableHotMovies.asStateFlow()
    val mutableHotSeries = MutableStateFlow<Loadable<List<MediaItem>>>(Loadable.Uninitialized)
    val hotSeries = mutableHotSeries.asStateFlow()
    val mutableQuery = MutableStateFlow<String>("")
    val query = mutableQuery.asStateFlow()
    val mutableHotAnime = MutableStateFlow<Loadable<List<MediaItem>>>(Loadable.Uninitialized)
    val hotAnime = mutableHotAnime.asStateFlow()
    val mutableHotVariety = MutableStateFlow<Loadable<List<MediaItem>>>(Loadable.Uninitialized)
    val hotVariety = mutableHotVariety.asStateFlow()
    val mutableSelectedTab = MutableStateFlow<String?>(null)
    /**
     * Null means no tab has been chosen yet. Collectors of selectedTab receive nothing until a
     * non-null value is set.
     */
    val selectedTab = mutableSelectedTab.asStateFlow().filterNotNull()
    init {
        // The five loaders run concurrently on the IO dispatcher and no order among them is
        // guaranteed. All are cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) { searchInfoLoadJob() }
        viewModelScope.launch(Dispatchers.IO) { searchAlertJob() }
        viewModelScope.launch(Dispatchers.IO) { loadHotSearchCoroutine() }
        viewModelScope.launch(Dispatchers.IO) { hotSearchDataCoroutine() }
        viewModelScope.launch(Dispatchers.IO) { searchHotLoadJob() }
    }
}
