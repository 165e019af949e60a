/*
 * Routes one flow of events to the reply screen by type. Type 0 shows a String as a message, and
 * type 1 fills the header adapter with a list. Any other type reads Paging CombinedLoadStates to
 * drive the top indicator and the state container. An event whose class doesn't match the
 * collector's type fails its cast.
 */
package app.comment

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.zy.multistatepage.state.SuccessState
import kotlinx.coroutines.flow.FlowCollector
import app.adapter.CommentAdapter2 as CommentHeaderAdapter
import top.calmetra.talnotia.widget.state.LoadingState

class CommentStateCollector(
    private val fragment: CommentReplyFragment,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(event: Any?) {
        when (type) {
            0 -> fragment.showMessage(event as String)
            1 -> {
                val list = event as List<*>
                if (list.isNotEmpty()) {
                    // Takes the first child of concatAdapter as the header, which matches
                    // FragmentActionLambda type 2 putting the header first. An empty list leaves
                    // both the header and the page untouched.
                    val header = (fragment.concatAdapter as ConcatAdapter).adapters[0]
                    (header as CommentHeaderAdapter).submitList(list)
                    val binding = fragment.getBinding()
                    binding.stateContainer.show<SuccessState>()
                }
            }
            else -> {
                val loadStates = event as CombinedLoadStates
                val binding = fragment.getBinding()
                binding.indicator.visibility =
                    if (loadStates.source.prepend is LoadState.Loading || loadStates.source.append is LoadState.Loading) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                val adapter = fragment.commentAdapter
                // Empty and error pages only replace the list while it has no items.
                val state = when (loadStates.refresh) {
                    is LoadState.Error -> {
                        // A failed refresh keeps the list if items are already shown. With zero
                        // items, the error page appears.
                        if (adapter.itemCount != 0) {
                            return
                        }
                        fragment.errorState
                    }
                    LoadState.Loading -> {
                        // A refresh in progress shows the loading page even when items are
                        // present.
                        fragment.getBinding().stateContainer.show<LoadingState>()
                        return
                    }
                    is LoadState.NotLoading -> {
                        if (adapter.itemCount != 0) {
                            fragment.getBinding().stateContainer.show<SuccessState>()
                            return
                        }
                        fragment.emptyState
                    }
                }
                fragment.getBinding().stateContainer.show(state)
            }
        }
    }
}
