package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AboutBinding
import app.ext.safeLaunch
import com.bytedance.scene.ktx.createViewModelLazy
import app.device.DeviceFeatures.findChildViewById
import app.scene.flow.BindingActivity
import app.scope.StoreOwnerProducer
import app.paging.ColorTheme
import com.bytedance.scene.navigation.n_2
import app.fragment.collectors.SharedFlowViewModel
import top.calmetra.talnotia.widget.DialogTitleView
import top.calmetra.talnotia.widget.SingleLineTextView
import top.calmetra.talnotia.widget.TextView

/**
 * About dialog. Every listed child must exist, and the root must be a ConstraintLayout.
 */
class AboutFragment :
    BindingActivity<AboutBinding>(),
    n_2 {
    val settingViewModel by createViewModelLazy(
        SharedFlowViewModel::class,
        StoreOwnerProducer(this, 3),
        null,
    )

    override fun initData() {
        // Events from the shared view model are collected for as long as the scope runs.
        safeLaunch(SettingStateCollector(this))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): AboutBinding {
        val view = inflater.inflate(2131558469, parent, false)
        var id = 2131361934
        // This view is not cast, so any view type is accepted.
        val background = findChildViewById(view, 2131361934)
        if (background != null) {
            id = 2131361935
            // This LinearLayout must exist, but it is not kept in the binding.
            if (findChildViewById(view, 2131361935) as LinearLayout? != null) {
                id = 2131361942
                val contentView = findChildViewById(view, 2131361942) as SingleLineTextView?
                if (contentView != null) {
                    id = 2131361997
                    val versionView = findChildViewById(view, 2131361997) as TextView?
                    if (versionView != null) {
                        id = 2131362085
                        // The divider is also uncast, so any view type is accepted.
                        val divider = findChildViewById(view, 2131362085)
                        if (divider != null) {
                            id = 2131363438
                            val titleView = findChildViewById(view, 2131363438) as TextView?
                            if (titleView != null) {
                                id = 2131363470
                                val subtitleView = findChildViewById(view, 2131363470) as TextView?
                                if (subtitleView != null) {
                                    id = 2131363730
                                    val footerView = findChildViewById(view, 2131363730) as DialogTitleView?
                                    if (footerView != null) {
                                        return AboutBinding(
                                            view as ConstraintLayout,
                                            background,
                                            contentView,
                                            versionView,
                                            divider,
                                            titleView,
                                            subtitleView,
                                            footerView,
                                        )
                                    }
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

    override fun onStartObserving() {
        // A tap anywhere on the root runs screen action 3.
        requireBinding().rootView.setOnClickListener(ScreenClickListener(3))
    }

    override fun onEvent(theme: ColorTheme) {
        requireBinding().divider.setBackgroundColor(theme.grayColor)
        // The background and the divider share the divider colour.
        requireBinding().background.setBackgroundColor(theme.grayColor)
        // This typing compiles only because the widget TextView is an android.widget.TextView.
        val titleView: android.widget.TextView = requireBinding().titleView
        titleView.setTextColor(theme.textColor)
        requireBinding().subtitleView.setTextColor(theme.themeColor)
        // The body text uses the secondary colour, the version uses the main text colour and the
        // footer uses the third colour.
        requireBinding().contentView.setTextColor(theme.secondTextColor)
        requireBinding().versionView.setTextColor(theme.textColor)
        requireBinding().footerView.setTextColor(theme.thirdTextColor)
    }
}
