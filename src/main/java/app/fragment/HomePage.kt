/*
 * Builds the first scene of the bottom navigation. createBinding inflates the layout and checks
 * each required view, initViews and initListeners wire the cards, fab, banner, list and app bar
 * listener, and initData starts three collectors tied to the view lifecycle. The view model is
 * created lazily from a factory fetched reflectively from the scene's entry point. The uiState
 * listener is shared state: it is added to the app bar in initListeners and removed in I. onEvent
 * recolors the views from a ColorTheme, and the items field is read by BannerPageListener.
 */
package app.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.Insets
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.youth.banner.Banner
import com.zy.multistatepage.MultiStateContainer
import app.adapter.BannerAdapterImpl
import app.adapter.ContentAdapter
import app.binding.HomeBinding
import app.di.ConverterFactory
import app.util.dp
import app.download2.launchAndRepeatWithViewLifecycle
import app.download2.setWindowState
import app.download2.RequestRunner.cancelImageLoad
import com.bytedance.scene.ktx.createViewModelLazy
import app.paging.ColorTheme
import app.paging.ColorThemes
import app.reflect.AppUtils
import app.scene.flow.BindingGroupScene
import app.ui.FillMode
import app.ui.callback.ClickDispatcher
import top.calmetra.talnotia.R
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel
import top.calmetra.talnotia.widget.CardView
import top.calmetra.talnotia.widget.FadingImageView
import top.calmetra.talnotia.widget.SearchBar
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState

/**
 * HomePage is used by bottom nav bar as first scene
 */
class HomePage : BindingGroupScene<HomeBinding>() {

    // The factory comes from the entry point of this scene.
    val viewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { viewModelStore },
        {
            // The factory is looked up on this scene through HomeFactoryProvider. The cast needs a
            // non-null result, so a null lookup throws the first time viewModel is read.
            AppUtils.getDeclaredFieldOrNull(this, ConverterFactory::class.java, HomeFactoryProvider)
                as ViewModelProvider.Factory
        },
    )

    val uiState by lazy { LoadStateListener(this) }

    /**
     * Both adapters start with the default theme, and onEvent recolors only the root, the fab and
     * the state views, not these adapters.
     */
    val bannerAdapter = BannerAdapterImpl(ColorThemes.defaultTheme)

    val recommendAdapter = ContentAdapter(ColorThemes.defaultTheme, 1)

    /**
     * One loading state and one error state serve the whole scene, so onEvent can theme them and
     * initListeners sets the retry action only once.
     */
    val loadingState = LoadingState()

    val errorState = ErrorState()

    // A field, as BannerPageListener (Java) reads it.
    @JvmField
    var items: List<Any?> = emptyList()

    override fun E(bundle: Bundle?) {
        super.E(bundle)
        // Reading viewModel here creates it through the lazy delegate, so the entry point lookup
        // must already succeed at this point.
        bannerAdapter.clickListener = viewModel::bannerClick
    }

    override fun I() {
        // Detaches the shared listener and cancels any pending image load into the app bar
        // background before super.I runs.
        requireBinding().appBarLayout.removeOnOffsetChangedListener(uiState)
        cancelImageLoad(requireBinding().appBarBackground)
        super.I()
    }

    override fun L() {
        super.L()
        // L passes true and M passes false to setWindowState on the activity window, each after
        // its super call.
        requireActivity().window.setWindowState(true)
    }

    override fun M() {
        super.M()
        requireActivity().window.setWindowState(false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeBinding {
        val rootView = inflater.inflate(R.layout.fragment_home2, container, false)
        // Views are checked in a fixed order, and missingId always holds the id being checked, so
        // the exception names the first absent view. For example, if appBarBackground and banner
        // exist but bannerContainer does not, the message names bannerContainer. bannerContainer
        // and headerContainer are only checked for presence and are not passed on.
        var missingId = R.id.appBarBackground
        val appBarBackground = ViewBindings.findChildViewById<FadingImageView>(rootView, R.id.appBarBackground)
        if (appBarBackground != null) {
            missingId = R.id.banner
            val banner = ViewBindings.findChildViewById<Banner<*, *>>(rootView, R.id.banner)
            if (banner != null) {
                missingId = R.id.bannerContainer
                if (ViewBindings.findChildViewById<View>(rootView, R.id.bannerContainer) != null) {
                    missingId = R.id.headerContainer
                    if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.headerContainer) != null) {
                        // The inflated root itself must be a MultiStateContainer, or the cast
                        // throws. It is passed twice to HomeBinding.
                        val multiStateContainer = rootView as MultiStateContainer
                        missingId = R.id.fab
                        val fab = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.fab)
                        if (fab != null) {
                            missingId = R.id.scrollContent
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.scrollContent)
                            if (recyclerView != null) {
                                missingId = R.id.searchButton
                                val searchButton = ViewBindings.findChildViewById<CardView>(rootView, R.id.searchButton)
                                if (searchButton != null) {
                                    missingId = R.id.appBarLayout
                                    val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.appBarLayout)
                                    if (appBarLayout != null) {
                                        missingId = R.id.topBar
                                        val searchBar = ViewBindings.findChildViewById<SearchBar>(rootView, R.id.topBar)
                                        if (searchBar != null) {
                                            missingId = R.id.topContainer
                                            val topContainer = ViewBindings.findChildViewById<CardView>(rootView, R.id.topContainer)
                                            if (topContainer != null) {
                                                return HomeBinding(
                                                    multiStateContainer,
                                                    appBarBackground,
                                                    banner,
                                                    multiStateContainer,
                                                    fab,
                                                    recyclerView,
                                                    searchButton,
                                                    appBarLayout,
                                                    searchBar,
                                                    topContainer,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message points at the
        // exact layout id.
        val missingName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingName))
    }

    override fun initViews() {
        // Both cards use CardClickListener, told apart by the index argument: 0 for history and 1
        // for resources.
        val historyCard = requireBinding().historyCard
        historyCard.setOnClickListener(CardClickListener(historyCard, this, 0))
        val resourceCard = requireBinding().resourceCard
        resourceCard.setOnClickListener(CardClickListener(resourceCard, this, 1))
        requireBinding().fab.setOnClickListener(ClickDispatcher(17, this))
    }

    override fun initData() {
        // Each collector is launched through launchAndRepeatWithViewLifecycle with this scene as
        // owner, giving three independent jobs.
        launchAndRepeatWithViewLifecycle(ObserveHomeJob(this))
        launchAndRepeatWithViewLifecycle(HomeListCollector(this))
        launchAndRepeatWithViewLifecycle(ListCollectJob(this))
    }

    override fun initListeners() {
        requireBinding().appBarLayout.addOnOffsetChangedListener(uiState)
        errorState.setOnRetryClick(viewModel::refresh)
        MultiStateContainer.c(requireBinding().stateContainer, loadingState)
        requireBinding().searchBar.setFillMode(FillMode.Translucency)
        requireBinding().scrollContent.let {
            // Passing false keeps existing item views for reuse instead of removing and recycling
            // them.
            it.swapAdapter(recommendAdapter, false)
            it.layoutManager = LinearLayoutManager(V())
        }
        // The banner follows this scene's lifecycle, shows bannerAdapter pages and reports page
        // changes to BannerPageListener, which reads items.
        requireBinding().banner.addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter)
            .addOnPageChangeListener(BannerPageListener(this))

        with(requireBinding().historyCard) {
            // On both cards the icon size equals the horizontal padding. The larger resource icon
            // (100) gets a larger negative text offset (-36) than the history icon (80, -16).
            // iconSize, horizontalPadding, titleHorizontalOffsetDp, subtitleHorizontalOffsetDp.
            setCardLayout(80, 80, -16, -16)
            binding.title.text = resources.getText(R.string.history)
            binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_round_access_time, null))
        }

        with(requireBinding().resourceCard) {
            setCardLayout(100, 100, -36, -36)
            binding.title.text = resources.getText(R.string.online_resources)
            binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_round_language, null))
        }
    }

    override fun onSecondState(insets: Insets) {
        val searchBar = requireBinding().searchBar
        val layoutParams = searchBar.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin adds the top inset to a 5 dp gap. For example, dp(5) of 10 px with a 63
        // px inset gives topMargin 73 and bottomMargin 10. Reassigning layoutParams makes the view
        // apply the change.
        layoutParams.topMargin = searchBar.dp(5) + insets.top
        layoutParams.bottomMargin = searchBar.dp(5)
        searchBar.layoutParams = layoutParams
    }

    override fun onEvent(it: ColorTheme) {
        // Root background comes from secondWhiteBackgroundColor, fab tint from contentColor, and
        // fab ripple and icon filter from themeColor. The two state views receive the whole theme.
        requireBinding().rootView.background = ColorDrawable(it.secondWhiteBackgroundColor)
        requireBinding().fab.backgroundTintList = ColorStateList.valueOf(it.contentColor)
        val colorValue = it.themeColor
        requireBinding().fab.setRippleColor(colorValue)
        requireBinding().fab.setColorFilter(colorValue)
        errorState.setTheme(it)
        loadingState.setTheme(it)
    }

}
