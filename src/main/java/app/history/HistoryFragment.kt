/*
 * Shows the history list. It binds its views, pages history items into a RecyclerView through
 * ItemAdapter, and recolors or repositions views on theme and inset events. The host base class
 * drives it through its hooks. initArguments starts collecting the adapter's load states. initData
 * streams the view model's paging data into the adapter. onStartObserving sets up the top bar, the
 * list and the initial loading state. Each resume refreshes history on the IO dispatcher and jumps
 * to the top of the list. The floating button and the clear icon share one listener class, told
 * apart by an integer.
 */
package app.history

import top.calmetra.talnotia.R
import H5.F_2
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import com.bytedance.scene.ktx.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ItemAdapter
import app.binding.HistoryFragmentBinding
import app.fragment.ViewModelLazyFactory
import app.comment2.ScrollListener
import app.paging.ColorThemes
import app.paging.TopSpacingDecoration as ItemDecoration
import app.paging.ThemeColors
import app.scene.flow.BindingActivity
import app.ui.TintMode
import app.util.dip
import app.util.dp
import app.download2.launchAndCollectIn as launchInLifecycle
import app.download2.launchAndRepeatWithViewLifecycle as launchInViewLifecycle
import app.viewmodel.ViewModelScopes
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zy.multistatepage.MultiStateContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.calmetra.talnotia.fragment.viewmodel.HistoryViewModel
import top.calmetra.talnotia.widget.TopBar
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState

class HistoryFragment : BindingActivity<HistoryFragmentBinding>() {
    // fragment viewModel
    val viewModel by viewModels<HistoryViewModel>(
        factoryProducer = ViewModelLazyFactory(HistoryViewModelFactoryRef, this),
    )

    /**
     * The three page states are held as fields so onEvent can theme them even while the state
     * container is not showing them.
     */
    val loadingState = LoadingState()
    val emptyState = EmptyState()
    val errorState = ErrorState()
    /**
     * Shared with FlowCollectCoroutine and StateEmitCoroutine, which read its load states and
     * submit paging data to it.
     */
    val adapter = ItemAdapter(ItemAdapter.DIFF_CALLBACK)

    /** The view model under the name the clear dialog's action (player.info.ActionClickListener) reads. */
    val historyViewModel get() = viewModel

    /** Shows the clear job's result through the host's message bar. */
    fun showSnackBar(message: String) = postMessage(message)

    public override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): HistoryFragmentBinding {
        // Inflated without attaching to the container; the root is handed back inside the binding
        // instead.
        val view = inflater.inflate(R.layout.fragment_history, container, false)
        // id is moved forward before each lookup, so when a lookup fails it names that view; for
        // example, with the indicator found but no stateContainer, the exception reports the
        // stateContainer resource name.
        var id = R.id.indicator
        val progressIndicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.indicator)
        if (progressIndicator != null) {
            id = R.id.stateContainer
            val stateContainer = ViewBindings.findChildViewById<MultiStateContainer>(view, R.id.stateContainer)
            if (stateContainer != null) {
                id = R.id.floatingButton
                val floatingButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.floatingButton)
                if (floatingButton != null) {
                    id = R.id.recyclerView4
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView4)
                    if (recyclerView != null) {
                        id = R.id.topToolbar
                        val topToolbar = ViewBindings.findChildViewById<TopBar>(view, R.id.topToolbar)
                        if (topToolbar != null) {
                            return HistoryFragmentBinding(
                                view as RelativeLayout,
                                progressIndicator,
                                stateContainer,
                                floatingButton,
                                recyclerView,
                                topToolbar,
                            )
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    public override fun onResume() {
        super.onResume()
        // The refresh runs in the view model's scope, so it outlives this view, and the scroll
        // below happens without waiting for it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.refreshHistory()
        }
        requireBinding().recyclerView.scrollToPosition(0)
    }

    public override fun initViews() {
        // The clear icon in onStartObserving uses the same listener class with 1 instead of 0.
        requireBinding().floatingButton.setOnClickListener(HistoryClickListener(this, 0))
    }

    public override fun initArguments() {
        // Load states are collected here, while initData ties the paging data stream to the view
        // lifecycle.
        launchInLifecycle(FlowCollectCoroutine(this))
    }

    public override fun initData() {
        launchInViewLifecycle(HistoryLoadCoroutine(this))
    }

    public override fun onStartObserving() {
        // show the loading state until the first load state arrives
        requireBinding().stateContainer.show(loadingState)

        with(requireBinding()) {
            topToolbar.setTitleRes(R.string.title_history)
            topToolbar.setTheme(TintMode.Background)

            // icon button added to the end of the top bar
            val imageView =
                ImageView(requireContext()).apply {
                    // A 42 dp square with 10 dp of padding on every side leaves 22 dp for the
                    // icon.
                    layoutParams = RelativeLayout.LayoutParams(dp(42), dp(42))
                    setPadding(dp(10), dp(10), dp(10), dp(10))
                    setImageDrawable(F_2.k(context, R.drawable.ic_history_clear))
                    setOnClickListener(HistoryClickListener(this@HistoryFragment, 1))
                    val theme = ColorThemes.defaultTheme
                    // Colored from the default theme rather than from onEvent, so later theme
                    // events leave this icon's ripple and tint unchanged.
                    background = ViewModelScopes.createRoundedBackground(theme.rippleColor, 6)
                    imageTintList = ColorStateList.valueOf(theme.secondTextColor)
                }

            topToolbar.setContent(imageView)

            recyclerView.apply {
                // Passing false keeps existing item views instead of removing and recycling them
                // during the swap.
                swapAdapter(
                    this@HistoryFragment.adapter,
                    false,
                )
                // Adds a spacing decoration of dp(15) to the list.
                addItemDecoration(
                    ItemDecoration(dp(15)),
                )

                layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        RecyclerView.VERTICAL,
                        false,
                    )

                setOnScrollChangeListener(ScrollListener(recyclerView, this@HistoryFragment, 3))
            }
        }
    }

    /**
     * apply paddings and margins to corresponding views
     */
    override fun onSecondState(state: Insets) {
        requireBinding().recyclerView.apply {
            // Keeps the current left, top and right padding and replaces only the bottom with
            // dip(10) plus the bottom inset; a 48 px inset gives dip(10) + 48 px.
            setPadding(paddingLeft, paddingTop, paddingRight, requireContext().dip(10) + state.bottom)
        }

        requireBinding().floatingButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Lifts the floating button by the same bottom inset so it stays above the system bar
            // area.
            bottomMargin = requireContext().dip(16) + state.bottom
        }
    }

    override fun onFirstState(state: Insets) {
        val topToolbar = requireBinding().topToolbar
        topToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Pushes the toolbar below the top inset, plus dp(5); the bottom margin ignores
            // insets.
            topMargin = topToolbar.dp(5) + state.top
            bottomMargin = topToolbar.dp(5)
        }
    }

    /**
     * Runs on each theme event and reapplies colors to the progress bar, the floating button and
     * the three state views.
     */
    override fun onEvent(theme: ThemeColors) {
        requireBinding().progressIndicator.background =
            ColorDrawable(
                theme.themeColor,
            )

        requireBinding().floatingButton.backgroundTintList =
            ColorStateList.valueOf(
                theme.contentColor,
            )
        // The ripple and icon filter use themeColor, while the button's fill above uses
        // contentColor.
        requireBinding().floatingButton.setRippleColor(theme.themeColor)
        requireBinding().floatingButton.setColorFilter(theme.themeColor)

        loadingState.setTheme(theme)
        emptyState.setTheme(theme)

        errorState.setTheme(theme)
    }
}
