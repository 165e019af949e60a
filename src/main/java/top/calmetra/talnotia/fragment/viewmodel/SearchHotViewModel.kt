package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.DanmakuApi
import app.fragment.collectors.Uninitialized
import app.fragment.collectors.loadHotSearchData
import app.fragment.collectors.loadHotSearch
import app.fragment.collectors.searchAlertJob
import app.fragment.collectors.searchHotLoadJob
import app.fragment.collectors.searchInfoLoadJob
import app.media.MediaRepository
import app.repository.CommonStore
import app.fragment.collectors.searchSaveJob
import app.fragment.collectors.searchHotClearJob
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
    val settingsRepository: CommonStore
) : ViewModel() {
    val mutableHotKeywords = MutableStateFlow<Any>(Uninitialized.instance)
    val hotKeywords = mutableHotKeywords.asStateFlow()
    val mutableHotMovies = MutableStateFlow<Any?>(Uninitialized.instance)
    val hotMovies = mutableHotMovies.asStateFlow()
    val mutableHotSeries = MutableStateFlow<Any?>(Uninitialized.instance)
    val hotSeries = mutableHotSeries.asStateFlow()
    val mutableQuery = MutableStateFlow<String>("")
    val query = mutableQuery.asStateFlow()
    val mutableHotAnime = MutableStateFlow<Any?>(Uninitialized.instance)
    val hotAnime = mutableHotAnime.asStateFlow()
    val mutableHotVariety = MutableStateFlow<Any?>(Uninitialized.instance)
    val hotVariety = mutableHotVariety.asStateFlow()
    val mutableSelectedTab = MutableStateFlow<String?>(null)
    /**
     * Null means no tab has been chosen yet. Collectors of selectedTab receive nothing until a
     * non-null value is set.
     */
    val selectedTab = mutableSelectedTab.asStateFlow().filterNotNull()
    // search: the names the collectors and error handlers use: hot words (video/search_hot), the
    // recent searches kept on the device, the suggestions (video/search_suggest), the search-info
    // advert and the search alert
    @JvmField val firstListState = mutableHotKeywords
    @JvmField val secondListState = mutableHotMovies
    @JvmField val thirdListState = mutableHotSeries
    @JvmField val otherListState = mutableHotVariety
    @JvmField val hasItems = mutableHotAnime
    /** The search-info advert (the banner) once one is picked. */
    @JvmField val state = mutableHotVariety
    val sharedRepository get() = api
    val danmakuApi get() = api

    /** Keeps a searched keyword first among the recent searches. */
    suspend fun saveToRecent(text: String) = searchSaveJob(this, text)

    /** Forgets the recent searches. */
    fun clearRecent() {
        viewModelScope.launch(Dispatchers.IO) { searchHotClearJob(this@SearchHotViewModel) }
    }

    init {
        // The five loaders run concurrently on the IO dispatcher and no order among them is
        // guaranteed. All are cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) { searchInfoLoadJob(this@SearchHotViewModel) }
        viewModelScope.launch(Dispatchers.IO) { searchAlertJob(this@SearchHotViewModel) }
        viewModelScope.launch(Dispatchers.IO) { loadHotSearch(this@SearchHotViewModel) }
        viewModelScope.launch(Dispatchers.IO) { loadHotSearchData(this@SearchHotViewModel) }
        viewModelScope.launch(Dispatchers.IO) { searchHotLoadJob(this@SearchHotViewModel) }
    }
}
