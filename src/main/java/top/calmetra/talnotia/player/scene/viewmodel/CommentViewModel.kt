package top.calmetra.talnotia.player.scene.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.CommentDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import app.comment2.LoadCommentsCoroutine
import app.comment2.LoadFlowCoroutine
import app.comment2.SendCommentWithRetry
import app.comment2.UnitAction
import app.model2.Comment
import model.CommentEvent
import model.SortOrder
import app.paging.SegmentPagingSource
import app.prefs.AppPreferences
import app.api.DanmakuApi

/**
 * Holds the comment list for the player; paging state is swapped whole on each fetch.
 */
class CommentViewModel(
    private val commentApi: CommentDataSource,
    val settings: AppPreferences,
    val repository: DanmakuApi,
) : ViewModel() {

    /**
     * 当前评论
     */
    @JvmField var commentLoader: Comment? = null

    /**
     * 事件
     */
    @JvmField val eventChannel = MutableSharedFlow<CommentEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * 历史评论
     */
    @JvmField val commentsState = MutableStateFlow(PagingData.empty<Comment>())
    var selectedIndex = -1

    /**
     * 实时评论
     */
    @JvmField val refreshState = MutableStateFlow<List<Comment>>(emptyList())
    val refreshFlow = refreshState.asStateFlow()

    /**
     * 重试
     */
    @JvmField val retryState = MutableStateFlow<List<Comment>>(emptyList())

    /**
     * 提供给 UI 的评论列表
     */
    val commentsFlow = commentsState.asStateFlow()

    /**
     * Latest comments load once at creation and are not reloaded.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            LoadCommentsCoroutine(this@CommentViewModel)()
        }
    }

    /**
     * 选择弹幕源加载评论
     */
    fun fetchComments(id: Int) {
        // Only the first id is kept; later calls leave selectedIndex unchanged.
        if (selectedIndex == -1) {
            selectedIndex = id
        }
        // Every call, even for the same id, starts a new pager that replaces the previous state;
        // the pager asks this factory for a new paging source at each refresh.
        val pagingSource =
            { SegmentPagingSource(repository, id, 0, SortOrder.TIME, true) }
        viewModelScope.launch(Dispatchers.IO) {
            LoadFlowCoroutine(this@CommentViewModel, pagingSource)()
        }
    }

    /** Posts content as a comment on the video whose comments are shown; onSent runs once it is sent. */
    fun sendComment(content: String, onSent: UnitAction) {
        viewModelScope.launch {
            SendCommentWithRetry(this@CommentViewModel, content, onSent).run()
        }
    }
}
