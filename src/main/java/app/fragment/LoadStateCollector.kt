/*
 * Each emitted value goes to one screen, chosen by argType: 0 scrolls the rank list to the top, 2
 * builds an interstitial ad, 1 posts a reset-password message, 3 and 7 map paging load states onto
 * the search or history views, 4 and 5 handle download lists, and 6, 8 and any other type pass a
 * number to a selection callback. The owner must be the class that argType casts it to, or emit
 * fails with ClassCastException. CategoryStateCollector does the same job for the category screen.
 */
package app.fragment

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.ads.flipped.FlippedV1Impl
import app.comment.CallbackAdapter
import app.download.scene.SourceFragment as DownloadListFragment
import app.download.scene.LoadCoverJob
import app.download.scene.RunFragment
import model.DownloadTask as DownloadTask2
import app.history.HistoryFragment
import app.history.HistoryStateActions
import app.video.ui.DisplayOptionsFragment
import app.video.ui.PlaybackSpeedFragment
import com.superad.ad_lib.SuperHalfUnifiedInterstitialAD
import com.zy.multistatepage.MultiStateContainer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import top.calmetra.talnotia.scene.download.RunViewModel

import app.binding.CategoryBinding
import app.view.StateCallbackAdapter

private const val AD_PLACEMENT_ID = 0L

/**
 * Flow collector shared by several screens; [argType] selects the owner and the handling.
 */
class LoadStateCollector(
    private val argType: Int,
    private val owner: Any
) : FlowCollector<Any?> {
    /**
     * Type 4 starts cover loading in the run view model, and every element must then be a
     * DownloadTask2. Type 5 hands the list unchanged to the download list fragment's adapter.
     */
    suspend fun loadMissing(result: List<*>) {
        if (argType == 4) {
            val viewModel = owner as RunViewModel
            for (item in result) {
                val task = item as DownloadTask2
                val coverJobs = viewModel.coverJobs
                val id = task.id
                // start at most one cover job per task
                if (coverJobs[id] == null) {
                    // The Job is stored in coverJobs under the task id, so a later emission with
                    // the same id finds an entry and skips it. For example, lists [a, b] and then
                    // [b, c] launch one job each for a, b and c.
                    coverJobs[id] = viewModel.viewModelScope.launch(block = LoadCoverJob(viewModel, task))
                }
            }
        } else {
            (owner as DownloadListFragment).adapter.submitList(result as List<app.download.scene.UiDownloadItem>)
        }
    }

    /**
     * Type 3 drives the search result page and any other type drives the history page. The history
     * page has no prepend indicator and uses its own refreshing action. The indicators follow the
     * source load states, not the mediator's.
     */
    fun updateLoadState(loadState: CombinedLoadStates) {
        if (argType == 3) {
            val fragment = owner as SearchFragment3
            fragment.requireContentBinding().prependLoading.isVisible =
                loadState.source.prepend is LoadState.Loading
            fragment.requireContentBinding().appendLoading.isVisible =
                loadState.source.append is LoadState.Loading
            val adapter = fragment.resultAdapter
            // A finished or failed refresh shows the empty or error page only while the adapter
            // holds no items, so a refresh that fails with 20 rows on screen leaves them visible.
            // A loading refresh calls stateContainer.a with the refreshing callback whatever the
            // item count.
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    if (adapter.itemCount == 0) {
                        MultiStateContainer.c(fragment.requireContentBinding().stateContainer, fragment.emptyState)
                    }
                }
                LoadState.Loading -> {
                    fragment.requireContentBinding().stateContainer.a(
                        CallbackAdapter(14, PageStateActions.searchRefreshing)
                    )
                }
                is LoadState.Error -> {
                    if (adapter.itemCount == 0) {
                        MultiStateContainer.c(fragment.requireContentBinding().stateContainer, fragment.errorState)
                    }
                }
            }
        } else {
            val fragment = owner as HistoryFragment
            fragment.requireBinding().appendLoading.isVisible =
                loadState.source.append is LoadState.Loading
            val adapter = fragment.historyAdapter
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    if (adapter.itemCount == 0) {
                        MultiStateContainer.c(fragment.requireBinding().stateContainer, fragment.emptyState)
                    }
                }
                LoadState.Loading -> {
                    fragment.requireBinding().stateContainer.a(
                        CallbackAdapter(18, HistoryStateActions.refreshing)
                    )
                }
                is LoadState.Error -> {
                    if (adapter.itemCount == 0) {
                        MultiStateContainer.c(fragment.requireBinding().stateContainer, fragment.errorState)
                    }
                }
            }
        }
    }

    /**
     * The Unit value is ignored; only the arrival of an event matters. Type 2 constructs an ad on
     * SearchFragment2's activity with AD_PLACEMENT_ID and a new FlippedV1Impl, and keeps no
     * reference to it.
     */
    suspend fun onEvent(unit: Unit) {
        if (argType == 0) {
            (owner as RankFragment).requireContentBinding().rankList.smoothScrollToPosition(0)
        } else {
            SuperHalfUnifiedInterstitialAD(
                (owner as SearchFragment2).requireActivity(),
                AD_PLACEMENT_ID, FlippedV1Impl()
            )
        }
    }

    override suspend fun emit(value: Any?) {
        when (argType) {
            0, 2 -> onEvent(value as Unit)
            1 -> {
                (owner as ResetPasswordFragment).postMessage(value as String)
            }
            3, 7 -> updateLoadState(value as CombinedLoadStates)
            // Both types accept any Number. toInt truncates, so an emitted 2.9 reaches the
            // callback as 2.
            6, 8 -> {
                val intValue = (value as Number).toInt()
                if (argType == 6) {
                    (owner as RunFragment).adapter.updateSelection(intValue)
                } else {
                    (owner as DisplayOptionsFragment).onOptionSelected.invoke(intValue)
                }
            }
            4, 5 -> loadMissing(value as List<*>)
            else -> {
                // Every type not matched above lands here and is cast to PlaybackSpeedFragment. An
                // Int 2 is passed on as 2.0.
                val doubleValue = (value as Number).toDouble()
                (owner as PlaybackSpeedFragment).onSpeedSelected.invoke(doubleValue)
            }
        }
    }
}

// kind 0: title text changed, otherwise: result list loaded
internal class CategoryStateCollector(private val thisRef: CategoryFragment, private val kind: Int) : (Any) -> Unit {
    /**
     * Kind 0 expects a String title. Any other kind expects a list: it shows the empty page for
     * zero items, or otherwise submits the list and calls container.a with the category callback.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val text = p1 as String
                (thisRef.binding as CategoryBinding).searchBar.setTitleText(text)
            }
            else -> {
                val data = p1 as List<*>
                if (data.isEmpty()) {
                    MultiStateContainer.c((thisRef.binding as CategoryBinding).container, thisRef.emptyState)
                } else {
                    thisRef.adapter.submitList(data)
                    (thisRef.binding as CategoryBinding).container.a(
                        StateCallbackAdapter(12, ContainerCallbacks.categoryCallback)
                    )
                }
            }
        }
    }
}

// The names this collector reads its owners' members by (kind 0 RankFragment, 3 the category title,
// 7 HistoryFragment, 8 DisplayOptionsFragment, 9 PlaybackSpeedFragment).
private val app.binding.RankBinding.rankList get() = recyclerView
private val app.binding.HistoryFragmentBinding.appendLoading get() = progressIndicator
private val HistoryFragment.historyAdapter get() = adapter
/**
 * Cases 8 and 9 of emit both end in their fragment's currentAction, reached through these two
 * names.
 */
private val DisplayOptionsFragment.onOptionSelected get() = currentAction
private val PlaybackSpeedFragment.onSpeedSelected get() = currentAction
private val CategoryBinding.searchBar get() = btn
private fun top.calmetra.talnotia.widget.TopBar.setTitleText(text: String) = setTitle(text)
