/*
 * Holds comment state for the player screen. load starts two IO coroutines. One collects a single
 * request through CommentLoader, and the other collects a Pager of DanmakuPagingSource through
 * FlowObserver; both feed PagingEventCollector, with tags 0 and 1. sendComment goes through
 * SendCommentAction, which reads startTime and endTime, so load must run before sendComment.
 */
package app.comment2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.DanmakuApi
import app.di.CommentDataSource
import androidx.paging.PagingData
import app.model2.Comment
import app.model2.TimeMode
import app.paging.DanmakuPagingSource
import app.prefs.AppPreferences
import app.fragment.collectors.Uninitialized
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CommentPlayerViewModel(
    val repository: CommentDataSource,
    val client: DanmakuApi,
    val session: AppPreferences,
) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the message,
     * and a message emitted while nobody collects is dropped.
     */
    val eventStream = MutableSharedFlow<String>()
    val eventChannel = eventStream.asSharedFlow()

    val commentList = MutableStateFlow<List<Comment>>(emptyList())
    val comments = commentList.asStateFlow()

    @JvmField val loginState = MutableStateFlow(PagingData.empty<Comment>())
    val loginStateA = loginState.asStateFlow()

    @JvmField val danmuFlow = MutableStateFlow<Any>(Uninitialized.instance)
    val danmuFlowA = danmuFlow.asStateFlow()

    /**
     * -1 means unset, and SendCommentAction refuses to send while either value is -1.
     */
    var startTime = -1
    @JvmField var endTime = -1

    /**
     * Only the first call fixes startTime and endTime: after load(5, 20) then load(6, 30) they
     * stay 5 and 20, while both loaders use the new m and n.
     */
    fun load(m: Int, n: Int) {
        if (startTime == -1) {
            startTime = m
        }
        if (endTime == -1) {
            endTime = n
        }
        viewModelScope.launch(Dispatchers.IO) {
            val loader = CommentLoader(this@CommentPlayerViewModel, m, n)
            loader.invoke()
        }
        val mode = TimeMode.TIME
        val factory = client
        val source = {
            DanmakuPagingSource(
                factory,
                m,
                n,
                mode,
                true,
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            val observer = FlowObserver(
                viewModel = this@CommentPlayerViewModel,
                query = source,
            )
            observer.invoke()
        }
    }

    /** Posts text as a reply to the loaded comment; onResult gets the reply once it is sent. */
    fun sendComment(text: String, onResult: ItemPairAction) {
        viewModelScope.launch {
            SendCommentAction(this@CommentPlayerViewModel, text, onResult)(this)
        }
    }
}
