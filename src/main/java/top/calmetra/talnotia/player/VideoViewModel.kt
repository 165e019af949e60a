package top.calmetra.talnotia.player

import android.os.CancellationSignal
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.dao.PlayerEngine
import app.model2.HistoryVideoItemData as HistoryEntity
import app.network.model.VideoPlayUrl as Series
import app.history.repo.HistoryRepository
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import app.download2.RequestRunner
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.model2.VideoInfoData
import app.prefs.AppPreferences
import app.model2.FromData
import app.player.jobs.VideoDataCollector
import app.player.jobs.VideoProgressSaver
import app.player.jobs.DanmakuErrorReporter
import app.player.jobs.ErrorMessageEmitter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import com.kuaishou.akdanmaku.data.DanmakuItemData
import app.repository.Cancelable
import app.api.DanmakuApi
import app.fragment.collectors.Success
import app.fragment.collectors.UiState
import app.fragment.collectors.Uninitialized
import util.TimeUtils
import app.model2.Danmaku
import app.model2.DanmakuData
import app.network.model.DmInfo
import kotlinx.coroutines.flow.map

/**
 * Screen state for the player; each private mutable flow is exposed read-only, and several hide
 * their null or empty start value behind a filter.
 */
class VideoViewModel(
    val repository: DanmakuApi,
    private val store: Cancelable,
    val settings: AppPreferences,
    private val sessionCache: PlayerEngine,
    private val historyDao: HistoryRepository,
) : ViewModel() {

    /**
     * 视频详细信息
     */
    private val detailState = MutableStateFlow<VideoInfoData?>(null)
    val detailFlow = detailState.asStateFlow()

    /**
     * 弹幕源事件
     */
    val eventChannel = MutableSharedFlow<String>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * 当前播放的剧集
     */
    private val selectedSourceState = MutableStateFlow<Series?>(null)
    /**
     * Collectors see nothing while the value is null, including while a series is being resolved
     * in selectSeries.
     */
    val selectedSourceFlow = selectedSourceState.asStateFlow().filterNotNull()

    /**
     * 播放进度
     */
    private val progressState = MutableStateFlow(0L)
    val progressFlow = progressState.asStateFlow()

    /**
     * 选定的剧集
     */
    private val episodeState = MutableStateFlow<UiState>(Uninitialized.instance)
    val episodeFlow = episodeState.asStateFlow()

    /**
     * 播放列表
     */
    private val playlistState = MutableStateFlow<List<Series>>(emptyList())
    /**
     * An empty playlist is never emitted, so collectors wait for the first non-empty list.
     */
    val playlistFlow = playlistState.asStateFlow().filter { it.isNotEmpty() }

    /**
     * 详情页的标题
     */
    private val titleState = MutableStateFlow<String?>(null)
    val titleFlow = titleState.asStateFlow().filterNotNull()

    /**
     * 详情页的副标题（播放列表选中剧集的标题）
     */
    private val subtitleState = MutableStateFlow<String?>(null)
    val subtitleFlow = subtitleState.asStateFlow().filterNotNull()

    /**
     * 当前播放剧集的标题（不是播放列表选中的）
     */
    private val episodeTitleState = MutableStateFlow<UiState>(Uninitialized.instance)
    val episodeTitleFlow = episodeTitleState.asStateFlow()

    /**
     * 下一集的剧集索引
     */
    private val nextState = MutableStateFlow<UiState>(Uninitialized.instance)
    val nextFlow = nextState.asStateFlow()

    /**
     * 上一集的剧集索引
     */
    private val prevState = MutableStateFlow<UiState>(Uninitialized.instance)
    val prevFlow = prevState.asStateFlow()

    /**
     * 当前视频是否自动播放
     */
    private val autoPlayState = MutableStateFlow(false)
    val autoPlayFlow = autoPlayState.asStateFlow()

    /**
     * 播放画质
     */
    private val qualityState = MutableStateFlow<UiState>(Uninitialized.instance)
    val qualityFlow = qualityState.asStateFlow()

    /**
     * 描述（最新）
     */
    private val errorState = MutableStateFlow<String?>(null)
    val errorFlow = errorState.asStateFlow().filterNotNull()

    /**
     * 观看量
     */
    val watchCounterState = MutableStateFlow<UiState>(Uninitialized.instance)
    val watchCounterFlow = watchCounterState.asStateFlow()

    /**
     * 是否有上一集
     */
    private val hasPrevState = MutableStateFlow(false)
    val hasPrevFlow = hasPrevState.asStateFlow()

    /**
     * 是否有下一集
     */
    private val hasNextState = MutableStateFlow(false)
    val hasNextFlow = hasNextState.asStateFlow()

    /**
     * 加载视频的 ID
     */
    val idState = MutableStateFlow<List<Any>>(emptyList())
    val idFlow = idState.asStateFlow()

    /**
     * Playback markers; -1 means unset, and every episode switch resets them.
     */
    private var job: Job? = null
    @JvmField var playbackPosition = -1L
    @JvmField var playbackIndex = -1
    @JvmField var playbackTime = -1L

    // 当前选择的剧集索引
    var currentIndex = -1
    // 当前播放剧集的标题
    var currentTitle = ""
    // 记录上次播放的弹幕源
    var currentSource = ""
    // 设置的剧集索引
    var pendingIndex = -1

    /**
     * 加载视频信息
     */
    fun loadVideo(input: String) {
        // input is the code of the source ("line"): its episodes become the playlist, and the
        // chosen episode is played from it.
        currentSource = input
        mutableEpisodeId.value = Success(input)
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { loadPlaylist(input) }
                .onSuccess { playlistState.value = it; refreshVideoDetail() }
                .onFailure { ErrorMessageEmitter(0) }
        }
    }

    /**
     * 更新视频信息
     */
    fun refreshVideoDetail() {
        // Re-runs selectSeries for the current index without the same-index guard of playEpisode
        // and without touching progress.
        viewModelScope.launch(Dispatchers.IO) {
            val playlist = playlistState.value
            val series = playlist.getOrNull(currentIndex) ?: return@launch
            selectSeries(series, currentIndex, playlist)
        }
    }

    /**
     * 切换剧集
     */
    fun playEpisode(index: Int, data: Long) {
        // Re-selecting the episode already chosen does nothing, so progress and the playback
        // markers are kept.
        if (index == currentIndex) {
            return
        }
        // currentIndex is set before the launch, so a quick second call with the same index
        // returns early. It stays updated even when the index is outside the playlist and the
        // launch below returns without changes.
        currentIndex = index
        playbackIndex = -1
        playbackPosition = -1
        playbackTime = -1
        idState.value = emptyList()
        // The position is kept even before the playlist has loaded, for the player to resume at.
        progressState.value = data
        viewModelScope.launch(Dispatchers.IO) {
            val playlist = playlistState.value
            val series = playlist.getOrNull(index) ?: return@launch
            selectSeries(series, index, playlist)
        }
    }

    fun playPrevious() {
        if (hasPrevFlow.value) {
            val episode = episodeFlow.value
            if (episode is Success) {
                // Steps from the index in episodeState, not currentIndex, and only once an episode
                // has loaded.
                playEpisode(episode.value as Int - 1, 0L)
            }
        }
    }

    fun playNext() {
        if (hasNextFlow.value) {
            val episode = episodeFlow.value
            if (episode is Success) {
                playEpisode(episode.value as Int + 1, 0L)
            }
        }
    }

    fun incrementWatchCounter() {
        val counter = watchCounterState.value
        if (counter is Success) {
            // Counts only after a value has loaded; an Uninitialized or other non-Success state is
            // left as is.
            watchCounterState.value = Success(counter.value as Long + 1)
        }
    }

    /**
     * 选中剧集并更新上一集/下一集和标题状态
     */
    private suspend fun selectSeries(series: Series, index: Int, playlist: List<Series>) {
        // onStart clears the selection so the UI drops the old episode while resolving; a null
        // result falls back to the unresolved series. collect suspends until the flow completes,
        // so the prev/next and title updates below wait for it.
        if (series.needParse) {
            repository.resolveSeries(series)
                .onStart { selectedSourceState.value = null }
                .collect { selectedSourceState.value = it ?: series }
        } else {
            selectedSourceState.value = series
        }
        // The danmaku load starts after the episode is set, so its pages reach the danmaku layer
        // after the player's switch to the episode has cleared it.
        synchronized(this) {
            job?.cancel()
            job = loadDanmaku(index)
        }
        // For a playlist of 5, index 0 gives hasPrev false, and index 4 gives hasPrev true and
        // hasNext false; an index outside the list gives both false.
        hasPrevState.value = 1 <= index && index < playlist.size
        hasNextState.value = index >= 0 && index < playlist.size - 1
        episodeState.value = Success(index)
        val detail = detailState.value
        // With detail loaded, e.g. "Title" and "Ep 3" give "Title Ep 3"; without it the page title
        // is used.
        subtitleState.value = if (detail != null) {
            detail.name + " " + series.name
        } else {
            titleState.value
        }
        currentTitle = series.name
    }

    /**
     * 保存播放历史：已有记录时更新，否则插入
     */
    suspend fun saveHistory(videoId: Int, position: Long, duration: Long, episodeName: String) {
        // Null title and description are stored as empty strings.
        val history = HistoryEntity(
            videoId,
            titleState.value ?: "",
            errorState.value ?: "",
            position,
            TimeUtils.currentTime(),
            duration,
            episodeName,
        )
        val database = historyDao.database
        // Yields a single row holding 1 if a record for this video exists, else 0.
        val query = RoomSQLiteQuery.acquire(
            "SELECT EXISTS (SELECT * FROM history_table WHERE video_id IS (?))",
            1
        )
        query.bindLong(1, videoId.toLong())
        // The cursor and the pooled query are released in finally, even if reading throws.
        val exists = CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try {
                // An empty cursor counts as no record, so the write below inserts.
                cursor.moveToFirst() && cursor.getInt(0) != 0
            } finally {
                cursor.close()
                query.release()
            }
        })
        // beginTransaction blocks, so it must not run inside a suspending Room transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            if (exists) {
                historyDao.updateAdapter.handle(history)
            } else {
                historyDao.insertAdapter.insert(history)
            }
            // Without this mark, endTransaction rolls the write back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // player
    // The detail's parts as VideoDataCollector (kind 1) writes them.
    @JvmField
    val detailData = detailState
    @JvmField
    val videoTitle = titleState
    @JvmField
    val watchCounter = watchCounterState
    /** The update schedule ("每周一更新") or the area and genre. */
    @JvmField
    val videoSubtitle = MutableStateFlow<UiState>(Uninitialized.instance)
    /** The sources ("lines") of the video. */
    @JvmField
    val videoFrom = MutableStateFlow<UiState>(Uninitialized.instance)
    /** The cover image. */
    @JvmField
    val videoImage = MutableStateFlow<String?>(null)
    val imageFlow = videoImage.asStateFlow().filterNotNull()
    /** The detail's collection flag: the video is in the user's favourites. */
    @JvmField
    val hasPrev = MutableStateFlow(false)
    /** Whether the video has any source to play. */
    @JvmField
    val hasSub = MutableStateFlow<UiState>(Uninitialized.instance)
    /** The danmaku of the current page, ready for the danmaku player. */
    @JvmField
    val danmakuData = MutableStateFlow<List<DanmakuItemData>>(emptyList())

    /** The id of the video on screen. */
    var videoId = -1

    /** Messages for the user (the scene shows them as toasts). */
    val snackbarMessageFlow get() = eventChannel

    /** The code of the source being played (the sources panel highlights it). */
    val mutableEpisodeId = MutableStateFlow<UiState>(Uninitialized.instance)

    /** The number of comments of the video (the comment tab's badge). */
    val progress = watchCounterState.filterIsInstance<Success>().map { (it.value as Number).toLong() }

    /** The favourite flag (the detail's collection flag), under the names the favourite job uses. */
    val isFavorite get() = hasPrev
    val _isFavorite get() = hasPrev

    /** Where favourites are added and removed (user/add_collection, user/cancel_collection). */
    val favoriteRepository get() = store

    /** Where the watch progress of a logged-in user is saved. */
    val progressRepository get() = store

    /** The episodes of source [code], in order, each with its play url. */
    private suspend fun loadPlaylist(code: String): List<Series> {
        val from = detailState.value?.playFrom?.map { it as FromData }?.firstOrNull { it.code == code }
        return (0 until (from?.count ?: 0)).map { index ->
            repository.getPlayUrls(videoId, code, index).first().first()
        }
    }

    /** Saves the watch progress in the local history (not logged in). */
    suspend fun saveLocalProgress(videoId: Int, position: Long, duration: Long, episodeName: String) =
        saveHistory(videoId, position, duration, episodeName)

    /**
     * Loads the video's detail; VideoDataCollector then resumes the saved episode, position and
     * source (or starts at the first) and loads the source.
     */
    fun fetchDetail(videoId: Int) {
        this.videoId = videoId
        // The jobs name the video's id pendingIndex.
        pendingIndex = videoId
        viewModelScope.launch {
            val user = settings.userDataFlow().first()
            repository.getVideoInfo(user.token.takeIf { it != "" }, user.id.takeIf { it != -1 }, videoId)
                .flowOn(repository.dispatcher)
                .catch { DanmakuErrorReporter(this@VideoViewModel, 2, it) }
                .collect(VideoDataCollector(this@VideoViewModel, 1))
        }
        // The video's comment count (the comment tab's input row), from the comments' first page.
        viewModelScope.launch {
            RequestRunner.loadComments(repository, videoId, 0)
                .flowOn(repository.dispatcher)
                .catch { DanmakuErrorReporter(this@VideoViewModel, 1, it) }
                .collect(VideoDataCollector(this@VideoViewModel, 0))
        }
    }

    /**
     * Loads the danmaku of episode [index] page by page (video/get_dm); VideoDataCollector hands
     * each page on through danmakuData to the danmaku view. selectSeries cancels it for another episode.
     */
    private fun loadDanmaku(index: Int): Job = viewModelScope.launch {
        var page = 1
        var loaded = 0L
        var total = 0L
        var pageSize = 0
        var failed = false
        do {
            repository.getDanmaku(videoId, index, page++, DANMAKU_PAGE_SIZE)
                .map { result ->
                    total = result.total
                    pageSize = result.data.size
                    loaded += pageSize
                    DanmakuData(total, ArrayList(result.data.map { it as DmInfo }.map {
                        Danmaku(it.id, it.userId, it.userIp, it.content, it.color, it.vTime, it.createTime)
                    }))
                }
                .flowOn(repository.dispatcher)
                .catch { failed = true; DanmakuErrorReporter(this@VideoViewModel, 3, it) }
                .collect(VideoDataCollector(this@VideoViewModel, 2))
        } while (!failed && pageSize > 0 && loaded < total)
    }

    /**
     * Saves the watch progress of the current episode (to the server when logged in, else locally),
     * one save after another: saveHistory's look-up and insert of a new row are not one step, and
     * the player syncs twice at once on some events.
     */
    fun syncProgress(position: Long, duration: Long) {
        viewModelScope.launch(Dispatchers.IO) { progressSaves.withLock { VideoProgressSaver(position, duration) } }
    }

    private val progressSaves = Mutex()

    private companion object {
        /** Danmaku asked for per page. */
        const val DANMAKU_PAGE_SIZE = 100
    }
}
