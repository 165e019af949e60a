/*
 * Runs a rank screen with a collapsing app bar and header image, title tabs, a horizontal pager
 * and a floating button. The view model, the header offset listener and the pager adapter are each
 * created lazily on first use. onInitView streams fab clicks, onInitData starts RankLoadJob, and
 * onActivate collects data through RequestRunner. onDeactivate attaches the app-bar listener and
 * sets up the toolbar, pager and tabs, and onDestroyView detaches that listener and cancels the
 * header image load. The window draws behind the system bars, so the two inset callbacks push the
 * fab and toolbar clear of them.
 */
package app.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowCompat
import androidx.core.view.updateLayoutParams
import com.bytedance.scene.ktx.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.adapter.SimpleScenePagerAdapter
import app.binding.RankBinding
import app.common.ViewClickFlow
import app.download2.RequestRunner
import androidx.core.graphics.Insets
import app.scene.flow.BindingFragment
import app.theme.ThemeColors
import app.ui.TintMode
import app.util.dp
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import top.calmetra.talnotia.R
import top.calmetra.talnotia.fragment.viewmodel.RankViewModel
import top.calmetra.talnotia.widget.RankTitleLayout
import top.calmetra.talnotia.widget.TopBar

class RankFragment2 : BindingFragment<RankBinding>() {
    /**
     * Scoped to this fragment's own viewModelStore, with the factory built by ViewModelLazyFactory
     * from RankFactoryRef and 23.
     */
    val rankViewModel: RankViewModel by createViewModelLazy(
        RankViewModel::class,
        { viewModelStore },
        factoryProducer = ViewModelLazyFactory(RankFactoryRef, this, 23)
    )
    /**
     * The same lazy instance is added in onDeactivate and removed in onDestroyView, which lets the
     * removal match the registration.
     */
    val rankHeaderState by lazy(RankFactoryLambda(this, 0))

    var items: List<Any?> = emptyList()

    /**
     * Cast to SimpleScenePagerAdapter when it is attached to the pager in onDeactivate.
     */
    val pagerAdapter by lazy(RankFactoryLambda(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Switch immersive mode on once, for the fragment and its controller.
        if (!immersive) {
            immersive = true
            val controller = immersiveController
            if (controller != null && !controller.immersive) {
                controller.immersive = true
            }
        }
        // Turning off decor fitting lets content extend under the status and navigation bars. That
        // is why onEventReceived and onEventHandled add the inset sizes to margins.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
    }

    override fun onDestroyView() {
        // Both steps run before super so the binding is still reachable. Cancelling keeps a
        // pending request from writing into the toolbar image after the view is gone.
        binding.appBar.removeOnOffsetChangedListener(rankHeaderState as ListLoadStateListener)
        RequestRunner.cancelImageLoad(binding.toolbarImage)
        super.onDestroyView()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RankBinding {
        // Inflated without attaching to the container. id is updated before each lookup, so if a
        // view is missing, id still names it when the loop falls through. For example, a missing
        // app bar leaves id at R.id.app_bar for the exception message.
        val view = inflater.inflate(R.layout.rank, container, false)
        var id = R.id.fab
        val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, id)
        if (fab != null) {
            id = R.id.rank_title
            val tabs = ViewBindings.findChildViewById<RankTitleLayout>(view, id)
            if (tabs != null) {
                id = R.id.rank_top_bar
                val toolbar = ViewBindings.findChildViewById<TopBar>(view, id)
                if (toolbar != null) {
                    id = R.id.rank_top_image
                    val toolbarImage = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (toolbarImage != null) {
                        id = R.id.rank_view_pager
                        val pager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                        if (pager != null) {
                            id = R.id.app_bar
                            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, id)
                            if (appBar != null) {
                                id = R.id.collapsing_toolbar
                                // The collapsing toolbar must exist but is not kept in
                                // RankBinding.
                                if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id) != null) {
                                    return RankBinding(
                                        view as CoordinatorLayout, fab, tabs, toolbar, toolbarImage, pager,
                                        appBar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onInitView() {
        // Turns fab clicks into a flow. conflate keeps only the latest click while
        // RankAppBarCollector is busy, and launchIn ties collection to lifecycleScope so it stops
        // with the fragment.
        callbackFlow(ViewClickFlow(binding.fab, null))
            .conflate()
            .onEach(RankAppBarCollector(this))
            .launchIn(lifecycleScope)
    }

    override fun onInitData() {
        RequestRunner.launch(this) { RankLoadJob(this@RankFragment2).execute() }
    }

    override fun onActivate() {
        RequestRunner.launchWhenStarted(this, RankDataCollector(this))
    }

    override fun onDeactivate() {
        // Registered here and removed in onDestroyView, using the same lazy object cast to
        // ListLoadStateListener.
        binding.appBar.addOnOffsetChangedListener(rankHeaderState as ListLoadStateListener)
        binding.toolbar.setTitleRes(
            R.string.app_main_title_rank
        )
        binding.toolbar.apply {
            setTheme(TintMode.Translucency)
        }
        binding.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Both the adapter and the page-change callback are set on the same pager.
            // ImagePageListener reacts to page changes and the adapter supplies the pages.
            adapter = pagerAdapter as SimpleScenePagerAdapter
            registerOnPageChangeCallback(ImagePageListener(this@RankFragment2))
        }
        binding.tabs.also {
            // Tab selection changes go to RankPageSelector.
            it.onSelectedChange = RankPageSelector(this)
        }
    }

    override fun onStateChanged(
        state: ThemeColors
    ) {
        // Theme colors fill the root background and tint the fab with the content color, while its
        // ripple and icon filter use the theme color.
        binding.root.background = ColorDrawable(state.whiteBackgroundColor)
        binding.fab.backgroundTintList = ColorStateList.valueOf(state.contentColor)
        val color = state.themeColor
        binding.fab.setRippleColor(color)
        binding.fab.setColorFilter(color)
    }

    override fun onEventReceived(event: Insets) {
        val fab = binding.fab
        fab.updateLayoutParams<MarginLayoutParams> {
            // The fab sits 16dp plus the bottom inset above the edge. With a 48 px inset, the
            // margin is dp(16) + 48 px.
            bottomMargin = fab.dp(16) + event.bottom
        }
    }

    override fun onEventHandled(event: Insets) {
        val toolbar = binding.toolbar
        toolbar.updateLayoutParams<MarginLayoutParams> {
            // The toolbar's top margin is 5dp plus the status bar inset, and its bottom margin is
            // a fixed 5dp.
            topMargin = toolbar.dp(5) + event.top
            bottomMargin = toolbar.dp(5)
        }
    }
}
