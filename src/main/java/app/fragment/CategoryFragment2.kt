/*
 * Shows a paged grid of cards beside a list of filter panels, under an app bar, and switches the
 * grid's container between loading, empty, error and content views. onCreate links panel taps to
 * navInfoViewModel.loadFilter and loads the page named by the "id" argument. onInitData starts
 * three collectors: the page's filter rows, the nav info and the grid's refresh state.
 * onDeactivate attaches the adapters, layout managers, decoration and app bar listener.
 * onDestroyView removes that listener again. onPageSelected and onStateChanged later change the
 * column count and colours of the views already set up.
 */
package app.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bytedance.scene.ktx.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zy.multistatepage.MultiStateContainer
import kotlinx.coroutines.flow.collectLatest
import top.calmetra.talnotia.R
import app.adapter.CardListAdapter
import app.adapter.PanelAdapter
import app.binding.CategoryBinding
import app.paging.ColorTheme
import app.paging.GridDecoration
import app.model2.NavData
import app.util.dpToPx
import app.util.launchWhenStarted
import app.scene.flow.BindingGroupScene2
import top.calmetra.talnotia.fragment.viewmodel.AllViewModel
import top.calmetra.talnotia.fragment.viewmodel.NavInfoViewModel
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState

internal class CategoryFragment2 : BindingGroupScene2<CategoryBinding>() {
    /**
     * Shared with the parent scene through ownerProducer, so sibling scenes under the same parent
     * get the same instance; the parentScene!! throws on first access if this scene has no parent.
     */
    val allViewModel by viewModels<AllViewModel>(ownerProducer = { parentScene!! })
    /**
     * No ownerProducer is given, so this view model is owned by this scene and built by
     * ViewModelLazyFactory.
     */
    val navInfoViewModel by viewModels<NavInfoViewModel>(factoryProducer = ViewModelLazyFactory(NavInfoFactoryGetter, this, 10))
    /**
     * A paging adapter: its refresh() reloads the grid, and its loadStateFlow drives the container
     * states in onInitData.
     */
    val gridAdapter: CardListAdapter = CardListAdapter(CardListAdapter.diffCallback)
    val categoryAdapter: PanelAdapter = PanelAdapter(1)

    /**
     * Lazy because requireContext() is unusable while the scene is being constructed; starts at 3
     * columns with 12dp spacing converted to pixels, and onPageSelected later changes the span
     * count of this same instance.
     */
    private val gridDecoration: Lazy<GridDecoration> = lazy {
        GridDecoration(3, 0, requireContext().dpToPx(12))
    }

    // Listens to the app bar offset while the views are attached
    private val initialState: Lazy<StateChangeListener> = lazy { StateChangeListener(this) }

    /**
     * The three state views shown in the container; onStateChanged applies each new theme to all
     * of them.
     */
    private val loadingState = LoadingState()
    val errorState = ErrorState()
    val emptyState = EmptyState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap on a panel passes its row and the chosen item, which may be null, to the view
        // model's filter load.
        categoryAdapter.callback = { row: NavData, item: String? ->
            navInfoViewModel.loadFilter(row, item)
        }
        // Reads the "id" argument and falls back to 0 when it is missing; the retry handler in
        // onDeactivate reads the same key, so a retry reloads this same page.
        val index = requireArguments().getInt("id", DEFAULT_INDEX)
        navInfoViewModel.loadPage(index)
    }

    /**
     * The listener is removed before super.onDestroyView while the binding is still reachable.
     * Reading initialState.value here creates a StateChangeListener if onDeactivate never
     * did.
     */
    override fun onDestroyView() {
        (binding as CategoryBinding).layout.removeOnOffsetChangedListener(initialState.value)
        super.onDestroyView()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): CategoryBinding {
        // Inflated without attaching to parent. Each required child is then looked up in turn, and
        // id always holds the last id tried.
        val view = layoutInflater.inflate(R.layout.category, parent, false)
        var id = R.id.indicator
        val indicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, id)
        if (indicator != null) {
            id = R.id.container
            val container = ViewBindings.findChildViewById<MultiStateContainer>(view, id)
            if (container != null) {
                id = R.id.button
                val button = ViewBindings.findChildViewById<FloatingActionButton>(view, id)
                if (button != null) {
                    id = R.id.app_bar
                    val layout = ViewBindings.findChildViewById<AppBarLayout>(view, id)
                    if (layout != null) {
                        id = R.id.category_list
                        val categoryList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (categoryList != null) {
                            id = R.id.grid_list
                            val gridList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (gridList != null) {
                                return CategoryBinding(
                                    view as CoordinatorLayout, indicator, container, button, layout,
                                    categoryList, gridList
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id names the first missing view; if
        // indicator is found but container is not, the message names R.id.container.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onInitView() {
        val categoryBinding = binding as CategoryBinding
        categoryBinding.button.setOnClickListener {
            // Disabling the button for 1000 ms keeps repeated taps from starting overlapping
            // refreshes; postDelayed on the root turns it back on.
            categoryBinding.button.isEnabled = false
            gridAdapter.refresh()
            categoryBinding.root.postDelayed({ categoryBinding.button.isEnabled = true }, 1000)
        }
    }

    override fun onInitData() {
        // Reads the "index" argument, a different key from the "id" used by onCreate; both fall
        // back to DEFAULT_INDEX.
        val index = requireArguments().getInt("index", DEFAULT_INDEX)
        this.launchWhenStarted {
            // This page's filter rows (class, area, lang, year, order) from the categories' list.
            AllDataCollector(this@CategoryFragment2, index).run()
        }
        this.launchWhenStarted {
            NavInfoCollector(this@CategoryFragment2).run()
        }
        this.launchWhenStarted {
            gridAdapter.loadStateFlow.collectLatest {
                val categoryBinding = binding as CategoryBinding
                // Only the refresh state is checked, so append and prepend loads never change
                // which container view is shown.
                when ((it as androidx.paging.CombinedLoadStates).refresh) {
                    is LoadState.Loading -> {
                        MultiStateContainer.c(categoryBinding.container, loadingState)
                    }
                    is LoadState.NotLoading -> {
                        // A finished refresh shows the content when the grid has items and the
                        // empty view when it has none, for example after a filter that matches
                        // nothing.
                        if (gridAdapter.itemCount > 0) {
                            categoryBinding.container.a { }
                        } else {
                            MultiStateContainer.c(categoryBinding.container, emptyState)
                        }
                    }
                    is LoadState.Error -> {
                        MultiStateContainer.c(categoryBinding.container, errorState)
                    }
                }
            }
        }
    }

    override fun onDeactivate() {
        val categoryBinding = binding as CategoryBinding
        // Takes the same lazy instance that onDestroyView removes, so the add and the remove refer
        // to one listener.
        categoryBinding.layout.addOnOffsetChangedListener(initialState.value)
        errorState.setOnRetryClick {
            navInfoViewModel.loadPage(requireArguments().getInt("id", DEFAULT_INDEX))
        }

        // The loading view stays up until the first refresh state from gridAdapter replaces it.
        MultiStateContainer.c(categoryBinding.container, loadingState)
        categoryBinding.gridList.apply {
            // With false, views already held by the list are kept for recycling and not removed
            // and recycled.
            swapAdapter(gridAdapter, false)
            addItemDecoration(gridDecoration.value)
            layoutManager = GridLayoutManager(context, 3)
        }
        categoryBinding.categoryList.apply {
            // reverseLayout is false, so the panel list is laid out from the top.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = categoryAdapter
        }
    }

    override fun onPageSelected(count: Int) {
        // The decoration and the layout manager both take the new count, and
        // invalidateItemDecorations recomputes the spacing. For example, count 2 gives two columns
        // with offsets recalculated for two. The layout manager is skipped while it is still null,
        // which is the case before onDeactivate sets it.
        gridDecoration.value.spanCount = count
        (binding as CategoryBinding).gridList.run {
            layoutManager?.let { (it as GridLayoutManager).spanCount = count }
            invalidateItemDecorations()
        }
    }

    override fun onStateChanged(theme: ColorTheme) {
        val categoryBinding = binding as CategoryBinding
        // The indicator's background and the button's icon use themeColor, and the button's fill
        // uses contentColor.
        categoryBinding.indicator.background = ColorDrawable(theme.themeColor)
        categoryBinding.button.backgroundTintList = ColorStateList.valueOf(theme.contentColor)
        categoryBinding.button.setRippleColor(theme.themeColor)
        categoryBinding.button.setColorFilter(theme.themeColor)
        errorState.setTheme(theme)
        emptyState.setTheme(theme)
        loadingState.setTheme(theme)
    }

    internal companion object {
        /**
         * Used when the "id" or "index" argument is missing.
         */
        const val DEFAULT_INDEX = 0
    }
}
