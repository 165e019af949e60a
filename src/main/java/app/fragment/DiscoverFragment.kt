/*
 * Shows a web page on a themed screen with a refresh icon in the bar, layered over loading and
 * error state views. onDeactivate sets up the multi-state container, the retry and refresh
 * actions, the WebView clients and a back-press listener. onInitData launches
 * ObserveDiscoverStateSuspend bound to the lifecycle. Theme events restyle both state views and
 * the indicator, and inset events keep the bar clear of the top inset.
 */
package app.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bytedance.scene.ktx.viewModels
import app.common.AppWebViewClient
import app.binding.DiscoverBinding
import app.util.dp
import coroutine.launchWithLifecycle
import app.scene.flow.BindingFragment
import com.bytedance.scene.navigation.NavigationSceneGetter
import app.style.StatusColor
import app.paging.ColorTheme
import app.theme.ThemeStore
import app.util.rippleDrawable
import com.zy.multistatepage.MultiStateContainer
import top.calmetra.talnotia.R
import top.calmetra.talnotia.fragment.viewmodel.DiscoverViewModel
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState

class DiscoverFragment : BindingFragment<DiscoverBinding>() {

    /**
     * The view model is lazy, so it is first built on access through ViewModelLazyFactory over
     * DiscoverFactoryRef.
     */
    val discoverViewModel by viewModels<DiscoverViewModel>(factoryProducer = ViewModelLazyFactory(DiscoverFactoryRef, this, 4))

    val loadingState = LoadingState()
    val errorState = ErrorState()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onDeactivate() {
        MultiStateContainer.c(binding.container, loadingState)
        // Retry on the error view and the bar's refresh icon both call loadData, so a failed load
        // and a manual reload follow the same path.
        errorState.setOnRetryClick(discoverViewModel::loadData)
        binding.bar.setTheme(StatusColor.Background)
        binding.bar.binding.iconView.isVisible = false
        binding.bar.setContent(ImageView(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(
                dp(42),
                dp(42),
            )
            // 12dp padding on every side of the 42dp square leaves an 18dp area for the icon.
            dp(12).also {
                setPadding(it, it, it, it)
            }
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_refresh_24))
            setOnClickListener {
                discoverViewModel.loadData()
            }
            val theme = ThemeStore.current
            background = rippleDrawable(theme.rippleColor, 6)
            imageTintList = ColorStateList.valueOf(theme.textColor)
        })
        binding.web.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.web.webChromeClient = WebProgressListener(this, 1)
        binding.web.webViewClient = AppWebViewClient()

        NavigationSceneGetter.requireNavigationScene(this).X(this, BackPressListener(this, 1))
    }

    override fun onInitData() {
        launchWithLifecycle(ObserveDiscoverStateSuspend(this))
    }

    override fun onEventHandled(insets: Insets) {
        val bar = binding.bar
        bar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The top margin is 5dp plus the top inset. For example, at density 3 that is 15px
            // plus a 72px inset, giving 87px. The bottom margin stays 5dp.
            topMargin = bar.dp(5) + insets.top
            bottomMargin = bar.dp(5)
        }
    }

    override fun onStateChanged(themeEvent: ColorTheme) {
        errorState.setTheme(themeEvent)
        loadingState.setTheme(themeEvent)
        binding.indicator.background = ColorDrawable(themeEvent.themeColor)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DiscoverBinding {
        return DiscoverBinding.inflate(inflater, container, false)
    }
}
