package top.calmetra.talnotia.player.scene.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import app.comment2.ErrorHandlerLambda
import app.comment2.VideoListCollector
import app.fragment.collectors.Success
import app.model2.Screen
import app.prefs.AppPreferences
import app.api.DanmakuApi
import app.fragment.collectors.UiState
import app.fragment.collectors.Uninitialized
import app.media.MediaRepository
import app.repository.CommonStore

/**
 * The info tab's data: the related videos of the video (infoState), the tab's banner advert
 * (relatedState) and whether there is a banner to show (selectedItemState). VideoInfoLoadJob loads
 * them for the video on screen.
 */
class VideoInfoViewModel(
    @JvmField val repository: DanmakuApi,
    @JvmField val settings: CommonStore,
    private val favorites: AppPreferences,
    private val historyStore: MediaRepository,
) : ViewModel() {

    /**
     * 相关视频 (the list of related videos, as VideoListCollector kind 1 publishes it)
     */
    @JvmField
    val infoState = MutableStateFlow<UiState>(Uninitialized.instance)
    val infoFlow = infoState.asStateFlow()

    /**
     * 横幅广告 (the banner advert that VideoClickListener kind 0 opens)
     */
    @JvmField
    val relatedState = MutableStateFlow<UiState>(Uninitialized.instance)
    val relatedFlow = relatedState.asStateFlow()

    /**
     * 有横幅广告 (Unit while the banner has an advert, null otherwise; VideoListCollector kind 0)
     */
    @JvmField
    val selectedItemState =
        MutableStateFlow<Any?>(null)
    val selectedItemFlow = selectedItemState.asStateFlow().filterNotNull()

    /**
     * The two loads are separate coroutines, so either state may reach Success first.
     */
    fun load(videoId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPreferVideos(videoId)
                .catch { ErrorHandlerLambda(1, null, this@VideoInfoViewModel).invoke(this, it, null) }
                .collect(VideoListCollector(this@VideoInfoViewModel, 1))
        }
        viewModelScope.launch(Dispatchers.IO) {
            settings.observe(Screen.PlayerInfo)
                .onEach { relatedState.value = it.firstOrNull()?.let(::Success) ?: Uninitialized.instance }
                .catch { ErrorHandlerLambda(0, null, this@VideoInfoViewModel).invoke(this, it, null) }
                .collect(VideoListCollector(this@VideoInfoViewModel, 0))
        }
    }

    /**
     * 检查是否可用
     */
    suspend fun isPlayable(): Boolean {
        // Suspends until the preferences emit once, and throws if the value is not a LoginInfo.
        // Playable needs a non-empty token and an id other than -1.
        val user = favorites.userDataFlow().first()
        return user.token != "" && user.id != -1
    }
}
