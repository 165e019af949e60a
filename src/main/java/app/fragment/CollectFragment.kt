/*
 * Builds the collection screen around a top bar, a horizontal ViewPager2, a title row and a
 * multi-state container. createBinding inflates fragment_collect and requires four child views,
 * naming the first missing one in the exception. initListeners passes the container and loading
 * state to MultiStateContainer.c and gives the error state a retry click bound to the view model.
 * It also titles and tints the bar, attaches the lazily built pager adapter, and registers a page
 * change callback and a title-row listener, each given this screen. initData starts
 * CollectInitState, which runs collectStateCoroutine2.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.scene.ktx.createViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import com.zy.multistatepage.MultiStateContainer
import top.calmetra.talnotia.R
import top.calmetra.talnotia.fragment.viewmodel.CollectViewModel
import top.calmetra.talnotia.widget.SelectTitleLayout
import top.calmetra.talnotia.widget.TopBar
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState
import app.adapter.SceneTypeAdapter as CollectPagerAdapter
import app.scene.flow.BindingGroupScene
import app.device.DeviceFeatures.findChildViewById
import app.binding.CollectBinding
import app.util.dp
import app.download2.launchWithView as launchWithLifecycle
import app.comment2.ViewBindingLambda as DiscoverInitState
import androidx.core.graphics.Insets
import app.scope.StoreOwnerProducer as OwnerProducer
import app.store.StoreProducer
import app.paging.ColorTheme
import app.theme.ThemeTypes
import app.fragment.PagerListener as CollectPageCallback
import app.fragment.CollectInfoCallback as CollectTitleCallback
import top.calmetra.talnotia.widget.state.EmptyState

class CollectFragment : BindingGroupScene<CollectBinding>() {
    override fun createBinding(p0: LayoutInflater, p1: ViewGroup?): CollectBinding {
        val view = p0.inflate(R.layout.fragment_collect, p1, false)
        // As each lookup succeeds, id moves on to the next view; for example, if bar and pager are
        // found but container is not, the exception names R.id.container.
        var id = R.id.bar
        (findChildViewById(view, R.id.bar) as TopBar?)?.let { bar ->
            id = R.id.pager
            (findChildViewById(view, R.id.pager) as ViewPager2?)?.let { pager ->
                id = R.id.container
                (findChildViewById(view, R.id.container) as MultiStateContainer?)?.let { container ->
                    id = R.id.layout
                    (findChildViewById(view, R.id.layout) as SelectTitleLayout?)?.let { layout ->
                        return CollectBinding(
                            view as LinearLayout,
                            bar,
                            pager,
                            container,
                            layout
                        )
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * A theme change is forwarded here only to the loading and error state objects.
     */
    override fun onEvent(p0: ColorTheme) {
        loadingState.setTheme(p0)
        errorState.setTheme(p0)
    }

    override fun initData() {
        // The null second argument is accepted but ignored by CollectInitState.
        val job = CollectInitState(this, null)
        launchWithLifecycle(this, job)
    }

    override fun initListeners() {
        // This runs before the adapter is attached, so the container is handed the loading state
        // before any page exists.
        MultiStateContainer.c(viewBinding().container, loadingState)
        this.errorState.setOnRetryClick(Click(2, viewModel.value))
        val binding = viewBinding()
        val bar = binding.bar
        bar.setTitleRes(R.string.title_collect)
        bar.setStyle(ThemeTypes.Background)
        // This first access to pagerAdapter builds the adapter.
        val adapter = pagerAdapter.value
        val pager = binding.pager
        pager.adapter = adapter
        // 0 is ViewPager2's horizontal orientation.
        pager.orientation = 0
        pager.registerOnPageChangeCallback(CollectPageCallback(this))
        binding.layout.listener = CollectTitleCallback(this, 2)
    }

    /**
     * The top margin is 5 dp plus the top inset; for example, if dp gives 15 px and the inset is
     * 72 px, the margin is 87 px, and the bottom margin stays 5 dp.
     */
    override fun onSecondState(p0: Insets) {
        val bar = viewBinding().bar
        val marginLayoutParams = bar.layoutParams as ViewGroup.MarginLayoutParams
        val top = p0.top
        marginLayoutParams.topMargin = dp(bar, 5) + top
        marginLayoutParams.bottomMargin = dp(bar, 5)
        bar.layoutParams = marginLayoutParams
    }

    /**
     * Unlike CategoryFragment, which passes its own viewModelStore, this screen gets its store
     * from StoreProducer wrapping an OwnerProducer for this scene.
     */
    val viewModel: Lazy<CollectViewModel> = createViewModelLazy(
        CollectViewModel::class,
        StoreProducer(22, OwnerProducer(this, 11)),
        ViewModelLazyFactory({ CollectFactoryRef(it)!! }, this, 11)
    )
    /**
     * The result of DiscoverInitState is cast, so any other type throws ClassCastException when
     * the adapter is first read.
     */
    val pagerAdapter: Lazy<CollectPagerAdapter> = lazy { DiscoverInitState(2, this)() as CollectPagerAdapter }
    val loadingState: LoadingState = LoadingState()
    val errorState: ErrorState = ErrorState()
    /** Shown when there are no favourite types (CollectInfoCallback kind 1). */
    val emptyState: EmptyState = EmptyState()

    /** The binding, as the screen's decompiled code names it. */
    fun viewBinding(): CollectBinding = requireBinding()
}

/** The title row's select listener (the pager follows the chosen title). */
private var SelectTitleLayout.listener: (Int) -> Unit
    get() = onSelectListener
    set(value) { onSelectListener = value }

/** The screen's collector, started with the view: the type tabs' state (collectStateCoroutine2). */
class CollectInitState(
    private val fragment: CollectFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is unused, and invoke stays suspended for as long as collectStateCoroutine2 runs.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.collectStateCoroutine2()
}

/** The top bar's tint mode (TopBar.setTheme), under the name the screen uses. */
private fun TopBar.setStyle(mode: ThemeTypes) = setTheme(mode)
