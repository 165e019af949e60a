package top.calmetra.talnotia.player.scene.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import model.Favorite
import model.LoginInfo
import model.RelatedData
import app.model2.UserData
import app.prefs.AppPreferences
import app.api.DanmakuApi
import state.UiState
import app.media.MediaRepository

/**
 * Loads user data and related videos once, when the view model is created.
 */
internal class VideoInfoViewModel(
    private val repository: DanmakuApi,
    private val settings: AppPreferences,
    private val favorites: AppPreferences,
    private val historyStore: MediaRepository,
) : ViewModel() {

    /**
     * 视频信息
     */
    private val infoState = MutableStateFlow<UiState<UserData>>(UiState.Uninitialized)
    val infoFlow = infoState.asStateFlow()

    /**
     * 相关视频
     */
    private val relatedState = MutableStateFlow<UiState<RelatedData>>(UiState.Uninitialized)
    val relatedFlow = relatedState.asStateFlow()

    /**
     * 收藏的视频子项
     */
    private val selectedItemState =
        MutableStateFlow<Favorite?>(null)
    val selectedItemFlow = selectedItemState.asStateFlow().filterNotNull()

    /**
     * The two loads are separate coroutines, so either state may reach Success first.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            infoState.value = UiState.Success(repository.getUserData())
        }
        viewModelScope.launch(Dispatchers.IO) {
            relatedState.value = UiState.Success(repository.getRelatedData())
        }
    }

    /**
     * 检查是否可用
     */
    suspend fun isPlayable(): Boolean {
        // Suspends until the preferences emit once, and throws if the value is not a LoginInfo.
        // Playable needs a non-empty token and an id other than -1.
        val user = favorites.data.first() as LoginInfo
        return user.token != "" && user.id != -1
    }
}
