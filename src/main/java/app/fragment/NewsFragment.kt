/*
 * Shows the notices list as a binding screen whose linear root holds a top bar and a state
 * container around a recycler. initViews titles and tints the bar, paints the default theme's
 * background, puts the loading page in the container and sets up the list, while onStartObserving
 * launches collectNews. The two inset callbacks split the work: bottom insets pad the list, and
 * top insets push the bar down. Theme events retheme the three state pages.
 */
package app.fragment

import top.calmetra.talnotia.R
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.bytedance.scene.ktx.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zy.multistatepage.MultiStateContainer
import app.adapter.MultiTypeAdapter
import app.scene.flow.BindingActivity
import app.binding.NewsBinding
import app.fragment.ViewModelLazyFactory as ViewModelFactoryProducer
import app.paging.ColorTheme
import app.paging.ColorThemes
import app.paging.TopSpacingDecoration
import app.ui.TintMode
import app.util.dp
import app.util.dpToPx
import app.util.launchCached
import top.calmetra.talnotia.fragment.viewmodel.NewsViewModel
import top.calmetra.talnotia.widget.TopBar
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState

class NewsFragment : BindingActivity<NewsBinding>() {
    val adapter = MultiTypeAdapter(1)
    /**
     * Kept as the Lazy itself rather than as a delegate, so the view model is created only when
     * something reads its value.
     */
    val viewModelDelegate: Lazy<NewsViewModel> = viewModels(
        factoryProducer = ViewModelFactoryProducer(NewsViewModelFactoryGetter.GETTER, this, 19)
    )
    /**
     * The state pages are fields so onEvent rethemes the same instances; loadingState is the one
     * initViews puts in the container.
     */
    val loadingState = LoadingState()
    val errorState = ErrorState()
    val emptyState = EmptyState()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): NewsBinding {
        val view = inflater.inflate(R.layout.fragment_news, group, false)
        // The id tracks the lookup in progress, so the exception names the first view that is
        // missing.
        var id = R.id.stateContainer
        val container = ViewBindings.findChildViewById<MultiStateContainer>(view, R.id.stateContainer)
        if (container != null) {
            id = R.id.recycler2
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler2)
            if (recycler != null) {
                id = R.id.bar
                val bar = ViewBindings.findChildViewById<TopBar>(view, R.id.bar)
                if (bar != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one.
                    return NewsBinding(view as LinearLayout, recycler, container, bar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStartObserving() {
        launchCached { collectNews() }
    }

    override fun initViews() {
        binding.bar.setTitleRes(R.string.title_news)
        binding.bar.setTheme(TintMode.Background)
        binding.root.background = ColorDrawable(ColorThemes.defaultTheme.secondWhiteBackgroundColor)
        // The container shows the loading page from the start, until something else replaces it.
        MultiStateContainer.c(binding.container, loadingState)
        binding.recycler.run {
            swapAdapter(this@NewsFragment.adapter, false)
            addItemDecoration(TopSpacingDecoration(dp(15)))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onFirstState(insets: Insets) {
        val bottom = insets.bottom
        // The bottom padding is dpToPx(10) plus the bottom inset, so the last item keeps its gap
        // above the inset.
        binding.recycler.updatePadding(bottom = requireContext().dpToPx(10) + bottom)
    }

    override fun onSecondState(insets: Insets) {
        val bar: View = binding.bar
        bar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The bar sits dp(5) below the top inset and keeps a plain dp(5) beneath it, so a top
            // inset of 60 px gives a top margin of dp(5)+60.
            topMargin = bar.dp(5) + insets.top
            bottomMargin = bar.dp(5)
        }
    }

    override fun onEvent(theme: ColorTheme) {
        // Only the state pages follow the theme, and the bar and the background keep what
        // initViews set.
        errorState.setTheme(theme)
        loadingState.setTheme(theme)
        emptyState.setTheme(theme)
    }
}
