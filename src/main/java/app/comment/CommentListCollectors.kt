package app.comment

import android.view.View
import android.widget.Toast
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.fragment.collectors.Success
import kotlinx.coroutines.CoroutineScope

/** The comment list's loading: the indicator shows while a page loads. */
class LoadStateCollector(private val fragment: CommentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.commentAdapter.loadStateFlow.collect { value ->
            val states = value as CombinedLoadStates
            val loading = states.refresh is LoadState.Loading || states.append is LoadState.Loading
            fragment.binding.indicator.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }
}

/** The number of comments of the video (VideoViewModel.watchCounter) on the input row. */
class ItemCountCollector(private val fragment: CommentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.videoViewModel.watchCounterFlow.collect { state ->
            if (state is Success) {
                fragment.binding.input.text = "共${state.value}条评论"
            }
        }
    }
}

/** The pinned comment (CommentViewModel.refreshFlow, video/top_comment) in the header rows. */
class RefreshingCollector(private val fragment: CommentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.commentViewModel.refreshFlow.collect { fragment.headerAdapter.submitList(it) }
    }
}

/** The comment tab's messages (CommentViewModel.eventFlow: "请登录账号", "发送成功"...) as toasts. */
class ErrorCollector(private val fragment: CommentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.commentViewModel.eventFlow.collect {
            Toast.makeText(fragment.requireActivity(), it, Toast.LENGTH_SHORT).show()
        }
    }
}
