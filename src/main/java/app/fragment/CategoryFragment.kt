/*
 * Builds a category list screen. createBinding inflates fragment_category and requires three child
 * views, naming the first missing one in the exception. initViews reads the "id" argument and
 * starts ProfileLoadJob in the background. It then passes the container and loading state to
 * MultiStateContainer.c and sets up the recycler with the shared adapter, a top spacing decoration
 * and a vertical layout manager. initData and onStartObserving each hand a coroutine object to
 * launchWithView, and the inset callbacks keep the top bar and the list clear of system bars.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.scene.ktx.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zy.multistatepage.MultiStateContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.calmetra.talnotia.R
import top.calmetra.talnotia.widget.TopBar
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState
import app.adapter.MultiTypeAdapter
import app.scene.flow.BindingActivity
import app.device.DeviceFeatures.findChildViewById
import app.binding.CategoryBinding
import app.util.dip
import app.util.dp
import app.download2.launchWithView
import app.fragment.collectors.ProfileLoadJob
import app.fragment.collectors.StateFlowViewModel
import androidx.core.graphics.Insets
import app.paging.ColorTheme
import app.paging.TopSpacingDecoration
import app.theme.ThemeTypes

class CategoryFragment : BindingActivity<CategoryBinding>() {
    override fun initData() {
        // CategoryInitState gets this screen and a null second argument, and launchWithView runs
        // it for this screen.
        val job = CategoryInitState(this, null)
        launchWithView(this, job)
    }

    override fun createBinding(p0: LayoutInflater, p1: ViewGroup?): CategoryBinding {
        val view = p0.inflate(R.layout.fragment_category, p1, false)
        // id always holds the view being looked up, so a failed lookup names that view; for
        // example, if container and recycler3 are found but btn is not, the exception names
        // R.id.btn.
        var id = R.id.container
        (findChildViewById(view, R.id.container) as MultiStateContainer?)?.let { container ->
            id = R.id.recycler3
            (findChildViewById(view, R.id.recycler3) as RecyclerView?)?.let { recycler ->
                id = R.id.btn
                (findChildViewById(view, R.id.btn) as TopBar?)?.let { bar ->
                    return CategoryBinding(
                        view as LinearLayout,
                        recycler,
                        container,
                        bar
                    )
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStartObserving() {
        val job = CategoryStartState(this, null)
        launchWithView(this, job)
    }

    override fun initViews() {
        // Loads the list for the id passed in the arguments
        val id = requireArguments().getInt("id")
        // Reading value creates the view model here on first use.
        val value = viewModel.value
        // The load is launched on the view model's scope with the IO dispatcher, so this call
        // returns at once and the load runs on a background thread.
        value.viewModelScope.launch(Dispatchers.IO) { ProfileLoadJob(value, id).load() }
        MultiStateContainer.c(requireBinding().container, loadingState)
        val binding = requireBinding()
        binding.btn.setTheme(ThemeTypes.Background)
        val recycler = requireBinding().recycler
        // Passing false keeps the recycler from removing and recycling its existing views during
        // the swap.
        recycler.swapAdapter(adapter, false)
        val spacing = dp(recycler, 15)
        recycler.addItemDecoration(TopSpacingDecoration(spacing))
        recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Bottom padding is 10 dip plus the bottom inset; for example, if dip gives 30 px and the
     * inset is 48 px, the padding is 78 px.
     */
    override fun onSecondState(p0: Insets) {
        val binding = requireBinding()
        val bottom = p0.bottom
        val padding = dip(requireContext(), 10) + bottom
        val recycler = binding.recycler
        recycler.setPadding(recycler.paddingLeft, recycler.paddingTop, recycler.paddingRight, padding)
    }

    /**
     * Puts the bar below the top inset: the top margin is 5 dp plus that inset, and the bottom
     * margin is a fixed 5 dp.
     */
    override fun onFirstState(p0: Insets) {
        val bar = requireBinding().btn
        val marginLayoutParams = bar.layoutParams as ViewGroup.MarginLayoutParams
        val top = p0.top
        marginLayoutParams.topMargin = dp(bar, 5) + top
        marginLayoutParams.bottomMargin = dp(bar, 5)
        bar.layoutParams = marginLayoutParams
    }

    override fun onEvent(p0: ColorTheme) {
        errorState.setTheme(p0)
        loadingState.setTheme(p0)
        emptyState.setTheme(p0)
    }

    /**
     * The factory lambda asserts that PreferVideoFactoryRef returns non-null, so a null result
     * throws here.
     */
    val viewModel: Lazy<StateFlowViewModel> = createViewModelLazy(
        StateFlowViewModel::class,
        { viewModelStore },
        ViewModelLazyFactory({ PreferVideoFactoryRef(it)!! }, this, 20)
    )
    /**
     * The adapter and the state objects are created with the screen, before any view exists, so
     * initViews and onEvent can use them directly.
     */
    val adapter: MultiTypeAdapter = MultiTypeAdapter(3)
    val loadingState: LoadingState = LoadingState()
    val emptyState: EmptyState = EmptyState()
    val errorState: ErrorState = ErrorState()
}
