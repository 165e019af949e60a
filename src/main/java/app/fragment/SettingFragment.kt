/*
 * Builds the settings screen, a top bar, a set of preference items and an action button, each
 * found by id in createBinding. initViews wires item clicks to SettingClickListener or
 * ScreenClickListener kinds, and initData starts SettingCollectJob and ObserveDownloadJob.
 * onStartObserving fills the top bar and the version row, while onFirstState and onEvent apply
 * insets and the theme. Each of these hooks reaches the views through requireBinding, so each
 * needs createBinding to have returned first.
 */
package app.fragment

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import app.binding.SettingBinding
import app.util.wrapDrawable as createRipple
import app.util.dp
import app.ext.safeLaunch
import com.bytedance.scene.ktx.createViewModelLazy
import app.device.DeviceFeatures.findChildViewById
import app.scene.flow.BindingActivity
import app.scope.StoreOwnerProducer
import app.store.StoreProducer
import app.ui.TintMode
import app.paging.ColorTheme
import app.theme.ThemeStore as ThemeHolder
import top.calmetra.talnotia.R
import top.calmetra.talnotia.fragment.viewmodel.SettingViewModel
import app.fragment.collectors.SharedFlowViewModel
import top.calmetra.talnotia.widget.PreferenceItem
import top.calmetra.talnotia.widget.SingleLineTextView
import top.calmetra.talnotia.widget.TopBar

class SettingFragment : BindingActivity<SettingBinding>() {
    /**
     * Built lazily through ViewModelLazyFactory with SettingViewModelFactoryGetter, in the store
     * that StoreProducer kind 22 derives from StoreOwnerProducer kind 11.
     */
    val settingViewModel by createViewModelLazy(
        SettingViewModel::class,
        StoreProducer(22, StoreOwnerProducer(this, 11)),
        ViewModelLazyFactory(SettingViewModelFactoryGetter, this, 29),
    )
    /**
     * A SharedFlowViewModel with no factory argument, from StoreOwnerProducer kind 2;
     * AboutFragment requests the same class with kind 3.
     */
    val sharedViewModel by createViewModelLazy(
        SharedFlowViewModel::class,
        StoreOwnerProducer(this, 2),
        null,
    )

    override fun initViews(): Unit =
        requireBinding().run {
            // aboutItem and versionItem get listeners that hold this fragment; the download,
            // player and clear-history items use ScreenClickListener kinds 0, 1 and 2.
            aboutItem.setOnClickListener(SettingClickListener(this@SettingFragment, 0))
            downloadItem.setOnClickListener(ScreenClickListener(0))
            selectorPlayerItem.setOnClickListener(ScreenClickListener(1))
            versionItem.setOnClickListener(SettingClickListener(this@SettingFragment, 1))
            clearHistoryItem.setOnClickListener(ScreenClickListener(2))
        }

    override fun initData() {
        safeLaunch(SettingCollectJob(this))
        safeLaunch(ObserveDownloadJob(this))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): SettingBinding {
        val view = inflater.inflate(R.layout.fragment_setting, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.aboutItem
        val aboutItem = findChildViewById(view, R.id.aboutItem) as PreferenceItem?
        if (aboutItem != null) {
            id = R.id.clearHistoryItem
            val clearHistoryItem = findChildViewById(view, R.id.clearHistoryItem) as PreferenceItem?
            if (clearHistoryItem != null) {
                id = R.id.downloadItem
                val downloadItem = findChildViewById(view, R.id.downloadItem) as PreferenceItem?
                if (downloadItem != null) {
                    id = R.id.selectorPlayerItem
                    val selectorPlayerItem = findChildViewById(view, R.id.selectorPlayerItem) as PreferenceItem?
                    if (selectorPlayerItem != null) {
                        id = R.id.selectorThemeItem
                        val selectorThemeItem = findChildViewById(view, R.id.selectorThemeItem) as PreferenceItem?
                        if (selectorThemeItem != null) {
                            id = R.id.topBar2
                            val topBar = findChildViewById(view, R.id.topBar2) as TopBar?
                            if (topBar != null) {
                                id = R.id.actionButton
                                val actionButton = findChildViewById(view, R.id.actionButton) as SingleLineTextView?
                                if (actionButton != null) {
                                    id = R.id.versionItem
                                    val versionItem = findChildViewById(view, R.id.versionItem) as PreferenceItem?
                                    if (versionItem != null) {
                                        // The root is cast to LinearLayout, so another root type
                                        // fails with ClassCastException before any binding is
                                        // returned.
                                        return SettingBinding(
                                            view as LinearLayout,
                                            aboutItem,
                                            clearHistoryItem,
                                            downloadItem,
                                            selectorPlayerItem,
                                            selectorThemeItem,
                                            topBar,
                                            actionButton,
                                            versionItem,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still names the lookup that returned null, and getResourceName turns it into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStartObserving(): Unit =
        requireBinding().run {
            topBar.setTitleRes(R.string.setting)
            topBar.setTheme(TintMode.Background)
            val context = requireContext()
            // versionName comes from this app's own PackageInfo, read with no flags; the platform
            // declares it nullable, so the subtitle may be null.
            val versionName =
                context.packageManager.getPackageInfo(
                    context.packageName,
                    0,
                ).versionName
            versionItem.subtitle = versionName
            // The subtitle view is coloured and filled directly from ThemeHolder.current at this
            // point, so it keeps the theme that is current now, since onEvent does not touch it;
            // the !! throws if the item's binding has no subtitle view.
            val subtitleView = versionItem.binding.subtitleView!!
            subtitleView.setTextColor(ThemeHolder.current.textColor)
            subtitleView.text = versionItem.subtitle
        }

    override fun onFirstState(insets: Insets) {
        with(requireBinding().topBar) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The top margin clears the status bar: e.g. at density 3, dp(5) is 15 px, so a 72
                // px top inset gives 87 px above and 15 px below.
                topMargin = dp(5) + insets.top
                bottomMargin = dp(5)
            }
        }
    }

    override fun onEvent(theme: ColorTheme) {
        val actionButton = requireBinding().actionButton
        actionButton.setTextColor(theme.contentColor)
        // A rectangle filled with themeColor, with a corner radius of 25 dp so that a button up to
        // 50 dp tall gets fully round ends, is wrapped with a rippleColor ripple as the button
        // background and rebuilt on each theme event.
        val drawable = GradientDrawable()
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(theme.themeColor)
        drawable.cornerRadius = actionButton.dp(25).toFloat()
        actionButton.background = createRipple(theme.rippleColor, drawable)
    }
}
