/*
 * Shows one page of a ranking list in a RecyclerView wrapped by a MultiStateContainer that
 * switches between loading, error, empty and content views. onInitData starts RankCollectJob, and
 * onActivate collects rankState through RankLoadCollector, whose RankStateCallback shows the error
 * or empty state or the page named by the "index" argument. Those callbacks read binding and the
 * state objects held here, so the binding must exist before any rank state arrives.
 */
package app.fragment

import top.calmetra.talnotia.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import app.binding.RankBinding
import app.util.dp
import app.download2.RequestRunner
import app.util.sp
import com.bytedance.scene.ktx.createViewModelLazy
import app.device.DeviceFeatures.findChildViewById
import app.scene.flow.BindingGroupScene2
import app.paging.ColorTheme
import app.paging.TopSpacingDecoration
import com.zy.multistatepage.MultiStateContainer
import top.calmetra.talnotia.fragment.viewmodel.RankViewModel
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState

class RankFragment : BindingGroupScene2<RankBinding>() {
    companion object {
        const val initialPage = 0
    }

    /**
     * The view model lives in the parent scene's store, so requireNotNull throws if this scene has
     * no parent when the property is first read.
     */
    val rankViewModel by createViewModelLazy(
        RankViewModel::class,
        { requireNotNull(parentScene).viewModelStore },
        ViewModelLazyFactory(RankFactoryProvider, this, 22),
    )
    val rankAdapter = MultiTypeAdapter(0)
    val loadingState = LoadingState()
    val errorState = ErrorState()
    val emptyState = EmptyState()

    // The name the scroll-to-top collector (LoadStateCollector kind 0) reads the binding by.
    fun requireContentBinding() = requireBinding()

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): RankBinding {
        val view = inflater.inflate(R.layout.fragment_rank_page, parent, false)
        val stateContainer = view as MultiStateContainer
        val recyclerView = findChildViewById(view, R.id.recyclerView5) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recyclerView5)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The MultiStateContainer root fills both the root slot and the stateContainer slot.
        return RankBinding(stateContainer, stateContainer, recyclerView)
    }

    override fun onInitData() {
        RequestRunner.launch(this, RankCollectJob(this))
    }

    override fun onActivate() {
        RequestRunner.launchWhenStarted(this, RankLoadCollector(this))
    }

    /**
     * Sets a vertical LinearLayoutManager, a 24 dp top spacing decoration and the shared adapter,
     * and shows loadingState until RankStateCallback swaps in the error, empty or content view.
     */
    override fun onDeactivate(): Unit =
        with((binding as RankBinding).recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(TopSpacingDecoration(dp(24)))
            MultiStateContainer.c((binding as RankBinding).stateContainer, loadingState)
            swapAdapter(rankAdapter, false)
        }

    override fun onEventReceived(insets: Insets) {
        val innerBinding = binding as RankBinding
        // Bottom padding is a fixed 10 sp plus the system bar inset; e.g. if sp(10) gives 30 px
        // and insets.bottom is 48 px, the list gets 78 px of bottom padding.
        val bottom = requireContext().sp(10) + insets.bottom
        innerBinding.recyclerView.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                bottom,
            )
        }
    }

    override fun onStateChanged(theme: ColorTheme) {
        errorState.setTheme(theme)
        loadingState.setTheme(theme)
        emptyState.setTheme(theme)
    }
}
