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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.fragment.collectors.Success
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

    /** A word tapped among the hot words or the recent searches (SearchHotLoader posts it). */
    val searchActions = androidx.lifecycle.MutableLiveData<Any?>()

    /**
     * The entry screen's panels: the upper one lists the suggestions while text is typed and the
     * hot words otherwise (its title says which), the lower one the recent searches.
     */
    val hotPanel = combine(query, firstListState, thirdListState) { text, hot, suggested ->
        SearchPanel(((if (text.isNotEmpty() && suggested is Success) suggested else hot) as? Success)?.value as List<*>?)
    }
    val hotTitle = query.map { if (it.isEmpty()) "热门搜索" else "搜索建议" }
    val tagPanel = secondListState.map { SearchPanel((it as? Success)?.value as List<*>?) }
    val tagTitle = secondListState.map { "历史记录" }
    /** The hot words, the recent searches and the advert banner each show once loaded. */
    val state0 = firstListState.map { PanelShown(it is Success) }
    val state1 = secondListState.map { PanelShown(it is Success) }
    val profile = state.map { PanelShown(it is Success) }

    /** Keeps a searched keyword first among the recent searches. */
    suspend fun saveToRecent(text: String) = searchSaveJob(this, text)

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

/** The words a panel of the search entry lists; null before they load. */
data class SearchPanel(val patterns: List<*>?)

/** Whether a part of the search entry is shown. */
data class PanelShown(val displayed: Boolean)
