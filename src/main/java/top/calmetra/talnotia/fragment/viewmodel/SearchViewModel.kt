package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.DanmakuApi
import app.fragment.collectors.Loadable
import app.fragment.collectors.SearchKeywordSaver
import app.fragment.collectors.SearchResultsLoader
import app.media.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchViewModel(
    val keywordRepository: DanmakuApi,
    val settingsRepository: MediaRepository
) : ViewModel() {
    val mutableResults = MutableStateFlow<Loadable<String>>(Loadable.Uninitialized)
    val results = mutableResults.asStateFlow()
    val mutableSuggestions = MutableStateFlow<Loadable<List<app.ui.TitleDate>>>(Loadable.Uninitialized)
    val suggestions = mutableSuggestions.asStateFlow()
    init {
        viewModelScope.launch(Dispatchers.IO) { SearchResultsLoader(this@SearchViewModel).run() }
    }
    /**
     * Results are set synchronously on the caller's thread, while saving the keyword runs on IO.
     * Observers may see the new result before the save completes.
     */
    /** The text being typed in the results screen's bar; a search takes it only when asked. */
    val mutableKeyword = MutableStateFlow("")
    val keyword = mutableKeyword.asStateFlow()

    fun updateKeyword(text: String) {
        mutableKeyword.value = text
    }

    /** The result tabs ("全部" and one per video type), as the results screen observes them. */
    val searchResult get() = suggestions

    fun search(text: String) {
        viewModelScope.launch(Dispatchers.IO) { SearchKeywordSaver(this@SearchViewModel, text).run() }
        mutableResults.value = Loadable.Success(text)
    }
}
