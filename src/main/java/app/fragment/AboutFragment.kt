/*
 * Builds the about screen's view binding from a fixed layout and recolours its views from a
 * ColorTheme. createBinding must have returned before initData, onStartObserving or onEvent reach
 * the views through requireBinding. initData starts SettingStateCollector, which collects the
 * shared SharedFlowViewModel's stateLive and passes success values to EventCallback kind 27.
 * onEvent paints the divider, the background and five text views from the theme.
 */
package app.fragment

import top.calmetra.talnotia.R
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

class AboutFragment :
    BindingActivity<AboutBinding>(),
    n_2 {
    /**
     * Created lazily on first access, in the store owner that StoreOwnerProducer kind 3 supplies,
     * with no factory argument; SettingStateCollector collects its stateLive.
     */
    val settingViewModel by createViewModelLazy(
        SharedFlowViewModel::class,
        StoreOwnerProducer(this, 3),
        null,
    )

    override fun initData() {
        safeLaunch(SettingStateCollector(this))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): AboutBinding {
        val view = inflater.inflate(R.layout.fragment_about, parent, false)
        // id always holds the view being looked up, so when a lookup fails the exception below
        // names that first missing view, and views after it are never checked.
        var id = R.id.background
        val background = findChildViewById(view, R.id.background)
        if (background != null) {
            id = R.id.aboutLayout
            // aboutLayout is only checked for presence; it is not kept or passed to AboutBinding.
            if (findChildViewById(view, R.id.aboutLayout) as LinearLayout? != null) {
                id = R.id.contentView
                val contentView = findChildViewById(view, R.id.contentView) as SingleLineTextView?
                if (contentView != null) {
                    id = R.id.versionView
                    val versionView = findChildViewById(view, R.id.versionView) as TextView?
                    if (versionView != null) {
                        id = R.id.divider
                        val divider = findChildViewById(view, R.id.divider)
                        if (divider != null) {
                            id = R.id.titleView3
                            val titleView = findChildViewById(view, R.id.titleView3) as TextView?
                            if (titleView != null) {
                                id = R.id.subtitleView
                                val subtitleView = findChildViewById(view, R.id.subtitleView) as TextView?
                                if (subtitleView != null) {
                                    id = R.id.titleText3
                                    // The view with id titleText3 becomes the binding's footerView
                                    // and takes the third text colour in onEvent.
                                    val footerView = findChildViewById(view, R.id.titleText3) as DialogTitleView?
                                    if (footerView != null) {
                                        // The root is cast to ConstraintLayout, so a layout whose
                                        // root is another type fails here with a
                                        // ClassCastException rather than with the message below.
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
        // Clicks anywhere on the root view go to ScreenClickListener kind 3.
        requireBinding().rootView.setOnClickListener(ScreenClickListener(3))
    }

    override fun onEvent(theme: ColorTheme) {
        // Divider and background share grayColor; the text views use textColor (title, version),
        // themeColor (subtitle), secondTextColor (content) and thirdTextColor (footer).
        requireBinding().divider.setBackgroundColor(theme.grayColor)
        requireBinding().background.setBackgroundColor(theme.grayColor)
        val titleView: android.widget.TextView = requireBinding().titleView
        titleView.setTextColor(theme.textColor)
        requireBinding().subtitleView.setTextColor(theme.themeColor)
        requireBinding().contentView.setTextColor(theme.secondTextColor)
        requireBinding().versionView.setTextColor(theme.textColor)
        requireBinding().footerView.setTextColor(theme.thirdTextColor)
    }
}
