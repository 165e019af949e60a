/*
 * A search result screen built on BindingGroupScene2, whose base class calls the overridden hooks.
 * onCreate stores the "typeId" argument in typeViewModel before the base class runs.
 * inflateBinding builds the view binding by hand. onDeactivate and onInitView wire the list and
 * the button. onInitData and onActivate start the collectors that feed the screen. onEventReceived
 * fits the list and the button to window insets. onStateChanged recolours the views. The adapter,
 * the two state views and the two view models are fields shared by these hooks and by outside
 * collectors.
 */
package app.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.Insets
import com.bytedance.scene.ktx.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.scene.flow.BindingGroupScene2
import app.binding.SearchFragment3Binding
import app.adapter.ListItemAdapter
import app.comment2.ScrollListener
import app.download2.RequestRunner
import app.paging.ColorTheme
import app.paging.TopSpacingDecoration
import app.ui.callback.ClickDispatcher
import app.fragment.collectors.CachedStateViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zy.multistatepage.MultiStateContainer
import top.calmetra.talnotia.R
import top.calmetra.talnotia.fragment.viewmodel.SearchViewModel
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState

class SearchFragment3 : BindingGroupScene2<SearchFragment3Binding>() {
    override fun onCreate(bundle: Bundle?) {
        // Set before super.onCreate, so pageIndex already holds the type when the base class's
        // creation steps run.
        typeViewModel.pageIndex = requireArguments().getInt("typeId")
        super.onCreate(bundle)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Looks up the required children in a fixed order: progress2_, floatingActionButton, apln,
     * then recycleview. The first one missing stops the lookup.
     */
    override fun inflateBinding(inflate: LayoutInflater, recycler: ViewGroup?): SearchFragment3Binding {
        val inflate2 = inflate.inflate(
            R.layout.fragment_search_result,
            recycler,
            false
        )
        // Id of the view being looked up, reported if it is missing
        var id = R.id.progress2_
        val progress2_ = ViewBindings.findChildViewById<LinearProgressIndicator>(inflate2, id)
        if (progress2_ != null) {
            // The inflated root is itself the container, so it is passed both as the binding root
            // and as the multi-state container.
            val multistatecontainer = inflate2 as MultiStateContainer
            id = R.id.floatingActionButton
            val floatingActionButton = ViewBindings.findChildViewById<FloatingActionButton>(inflate2, id)
            if (floatingActionButton != null) {
                id = R.id.apln
                val aplns = ViewBindings.findChildViewById<LinearProgressIndicator>(inflate2, id)
                if (aplns != null) {
                    id = R.id.recycleview
                    val recyclerview = ViewBindings.findChildViewById<RecyclerView>(inflate2, id)
                    if (recyclerview != null) {
                        return SearchFragment3Binding(
                            multistatecontainer,
                            progress2_, multistatecontainer,
                            floatingActionButton, aplns, recyclerview
                        )
                    }
                }
            }
        }
        // id still holds the last id looked up, so the message names the first missing view; if
        // apln is absent, it names R.id.apln.
        val resourceName = inflate2.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDeactivate() {
        val searchFragmentRecycler = requireBinding().searchFragmentRecycler
        // The scroll listener is given the recycler, this scene and kind 2.
        searchFragmentRecycler.setOnScrollChangeListener(ScrollListener(searchFragmentRecycler, this, 2))
        // Passing false keeps the views already attached instead of removing and recycling them
        // during the swap.
        searchFragmentRecycler.swapAdapter(adapter, false)
        // The 15dp top gap between items is converted to pixels against this recycler's view.
        val spacing = RequestRunner.viewDpToPx(searchFragmentRecycler, 15)
        searchFragmentRecycler.addItemDecoration(TopSpacingDecoration(spacing))
        searchFragmentRecycler.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onInitView() {
        val b3 = requireBinding()
        // Clicks go through ClickDispatcher with code 20 and this scene.
        b3.floatingActionButton.setOnClickListener(ClickDispatcher(20, this))
    }

    override fun onActivate() {
        // Started from onActivate, whereas the config and UI-state collectors start once from
        // onInitData.
        RequestRunner.launchActiveCollect(this, NewsListCollector(this, null))
    }

    override fun onInitData() {
        RequestRunner.launchCollect(this, SearchConfigCollector(this, null))
        RequestRunner.launchCollect(this, NewsUiStateCollector(this, null))
    }

    /**
     * Adds the inset's bottom to both the list's bottom padding and the button's bottom margin, so
     * the last row and the button sit above it. If dpToPx returns 20 for 10dp and the inset is
     * 48px, the padding becomes 68.
     */
    override fun onEventReceived(c5: Insets) {
        val b3 = requireBinding()
        val bottom = c5.bottom
        val padding = RequestRunner.dpToPx(requireContext(), 10)
        val i3 = padding + bottom
        val searchFragmentRecycler = b3.searchFragmentRecycler
        // Only the bottom padding changes; left, top and right keep their current values.
        searchFragmentRecycler.setPadding(
            searchFragmentRecycler.getPaddingLeft(),
            searchFragmentRecycler.getPaddingTop(),
            searchFragmentRecycler.getPaddingRight(),
            i3
        )

        val floatingActionButton = b3.floatingActionButton

        val layoutParams = floatingActionButton.getLayoutParams()
        if (layoutParams == null) {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
        } else {
            val layoutParams2 = layoutParams as ViewGroup.MarginLayoutParams
            // If 16dp converts to 32px and the inset is 48px, the margin becomes 80px.
            layoutParams2.bottomMargin = RequestRunner.dpToPx(requireContext(), 16) + c5.bottom
            floatingActionButton.layoutParams = layoutParams2
        }
        return
    }

    /**
     * The same instance is swapped into the recycler in onDeactivate and exposed to collectors as
     * resultAdapter.
     */
    val adapter = ListItemAdapter(ListItemAdapter.itemCallback)
    /**
     * Scoped to this scene; its factory comes from SearchInfoViewModelFactoryGetter.GETTER.
     * onCreate writes its pageIndex.
     */
    val typeViewModel: CachedStateViewModel by viewModels(
        factoryProducer = ViewModelLazyFactory(SearchInfoViewModelFactoryGetter.GETTER, this)
    )
    /**
     * Owned by the parent scene, so other scenes under that parent get the same instance.
     * parentScene!! throws if there is no parent when the model is first read.
     */
    val searchViewModel: SearchViewModel by viewModels(
        ownerProducer = { parentScene!! },
        factoryProducer = ViewModelLazyFactory(SearchFactoryRef, this)
    )
    /**
     * Kept as fields so onStateChanged can apply each new theme to them.
     */
    val errorState = ErrorState()
    val emptyState = EmptyState()

    // search: the names the load-state collector (LoadStateCollector kind 3) reads
    val resultAdapter get() = adapter
    fun requireContentBinding() = requireBinding()


    /**
     * Applies the theme: pinkColor on apln, themeColor on progress2, a contentColor tint on the
     * button, and themeColor for its ripple and icon filter. Then the error and empty states are
     * recoloured.
     */
    override fun onStateChanged(colorTheme: ColorTheme) {
        val colorTheme2 = colorTheme

        val binding = requireBinding()

        binding.apply {

            apln.background = ColorDrawable(colorTheme2.pinkColor)
            progress2.background = ColorDrawable(colorTheme2.themeColor)

            val r12 = colorTheme2.contentColor
            val contentl = ColorStateList.valueOf(r12)
            floatingActionButton.backgroundTintList = contentl

            val textselected = colorTheme2.themeColor
            floatingActionButton.rippleColor = textselected

            floatingActionButton.setColorFilter(textselected)
        }

        errorState.setTheme(colorTheme)
        emptyState.setTheme(colorTheme)
    }
}
