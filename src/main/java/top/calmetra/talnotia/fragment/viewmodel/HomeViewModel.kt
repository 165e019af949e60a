/*
 * Holds the home screen's state flows, all starting Uninitialized except the nullable refresh
 * flag. Construction runs refresh, which launches the section and banner loads, and launches the
 * alert load once. Loaders receive this view model and write the flows either under their own
 * names or under the alias fields.
 */
package top.calmetra.talnotia.fragment.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import app.fragment.HomeActionHandler
import app.model2.AdvertReqType
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.HomeBannerLoader
import app.fragment.collectors.homeAlertJob
import app.fragment.collectors.homeLoadJob
import app.fragment.collectors.Uninitialized
import app.repository.CommonStore
import app.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    val repository: ContentRepository,
    val settingsRepository: CommonStore
) : ViewModel() {
    val _banner = MutableStateFlow<Any>(Uninitialized.instance)
    val banner = _banner.asStateFlow()
    val _alert = MutableStateFlow<Any?>(Uninitialized.instance)
    val alert = _alert.asStateFlow()
    // browse2: the sections' state (index/video), and the names the collectors and catch blocks use
    @JvmField val homeState = MutableStateFlow<Any>(Uninitialized.instance)
    /**
     * These are the same flow objects, not copies: firstListState is homeState, secondListState
     * and extraState are both _banner, and hasItems is _alert. A write through any one name shows
     * under the others.
     */
    @JvmField val firstListState = homeState
    @JvmField val secondListState = _banner
    @JvmField val extraState = _banner
    @JvmField val hasItems = _alert

    val _refreshState = MutableStateFlow<Boolean?>(null)
    val refreshState = _refreshState
        .asStateFlow()

    init {
        refresh()
        // The alert is loaded only here at construction, and refresh does not repeat it.
        viewModelScope.launch(Dispatchers.IO) { homeAlertJob(this@HomeViewModel) }
    }

    /** A banner advert's click (browse): the advert's type picks what opens (HomeActionHandler). */
    fun bannerClick(type: AdvertReqType, title: String, value: String, view: View) =
        HomeActionHandler(this)(type, title, value, view)

    /**
     * Both loads run in parallel on IO. Each call starts new jobs without cancelling earlier ones,
     * and refreshState is not changed here.
     */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { homeLoadJob(this@HomeViewModel) }
        viewModelScope.launch(Dispatchers.IO) { HomeBannerLoader(this@HomeViewModel).run() }
    }
}
