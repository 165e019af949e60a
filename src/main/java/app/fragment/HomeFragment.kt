package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ScenePagerAdapter
import app.binding.HomeBinding
import app.comment2.ViewBindingLambda
import app.download2.RequestRunner
import app.download2.collectResult
import app.function.ItemAction
import app.paging.ColorTheme
import app.scene.flow.BindingFragment
import com.bytedance.scene.ktx.viewModels
import com.zy.multistatepage.MultiStateContainer
import top.calmetra.talnotia.R
import top.calmetra.talnotia.fragment.viewmodel.AllViewModel
import top.calmetra.talnotia.widget.TitleLayout
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState

/**
 * The category tab of the main screen (page R.id.rankFragment): a row of category tabs (index/nav)
 * over a pager of CategoryFragment2 pages, one per category. The pages share this scene's
 * AllViewModel. Opened from a home section's "more" with typeId/isHome, it turns to that category
 * (HomeTabsBinder kind 2).
 */
class HomeFragment : BindingFragment<HomeBinding>() {

    val allViewModel by viewModels<AllViewModel>(
        factoryProducer = ViewModelLazyFactory(AllViewModelFactoryRef2, this, 0)
    )

    /** The category pages, keyed by category id (ViewBindingLambda kind 1). */
    val pagerAdapter by lazy { ViewBindingLambda(1, this)() as ScenePagerAdapter }

    val loadingState = LoadingState()
    val errorState = ErrorState()

    fun requireViewModel(): AllViewModel = allViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomeBinding {
        val view = inflater.inflate(R.layout.fragment_home_tabs, container, false)
        var id = R.id.indicator
        val tabs = view.findViewById<TitleLayout>(id)
        if (tabs != null) {
            id = R.id.container
            val stateContainer = view.findViewById<MultiStateContainer>(id)
            if (stateContainer != null) {
                id = R.id.pager
                val pager = view.findViewById<ViewPager2>(id)
                if (pager != null) {
                    return HomeBinding(view as LinearLayout, tabs, stateContainer, pager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDeactivate() {
        MultiStateContainer.c(binding.container, loadingState)
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.adapter = pagerAdapter
        // The pager moves the tab row, and a tab moves the pager (HomeTabsBinder's index kind).
        binding.pager.registerOnPageChangeCallback(PageSelectedListener(this))
        binding.indicator.onSelectedChange = ItemAction { HomeTabsBinder(this, 3)(it) }
    }

    override fun onInitData() {
        // Tabs and pages are rebuilt on every list; the second collector then turns to the page
        // asked for (or the one last shown).
        RequestRunner.launchWhenStarted(this) {
            allViewModel.state.collectResult(onError = HomeTabsBinder(this@HomeFragment, 0), handleEvent = HomeTabsBinder(this@HomeFragment, 1))
        }
        RequestRunner.launchWhenStarted(this, SettingFlowCollector(this))
    }

    override fun onEventHandled(event: Insets) {
        binding.root.updatePadding(top = event.top)
    }

    override fun onStateChanged(theme: ColorTheme) {
        errorState.setTheme(theme)
        loadingState.setTheme(theme)
    }
}
