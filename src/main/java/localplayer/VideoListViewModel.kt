package localplayer

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The open state of the local player's three side panels. The controls open them (true); the
 * dismiss layer and the back key close them (false).
 */
class VideoListViewModel : ViewModel() {
    /** The picture-scale panel (player_scale). */
    val _showList = MutableStateFlow(false)
    /** The episode panel (video_list). */
    val _showEpisodes = MutableStateFlow(false)
    /** The speed panel (player_speed). */
    val _showSpeed = MutableStateFlow(false)

    val episodeGroups: StateFlow<Boolean> = _showEpisodes.asStateFlow()
    val scheme: StateFlow<Boolean> = _showList.asStateFlow()
    val episodeIndexes: StateFlow<Boolean> = _showSpeed.asStateFlow()

    /** True while a panel is open. */
    val anyShown: Boolean get() = _showList.value || _showEpisodes.value || _showSpeed.value

    fun closeAll() {
        _showList.value = false
        _showEpisodes.value = false
        _showSpeed.value = false
    }
}
