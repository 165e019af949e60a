/*
 * This profile editing screen is built on BindingActivity. It inflates fragment_profile, sets
 * click handlers of type 0 on the confirm button and type 1 on the avatar, and launches four
 * collection jobs through safeLaunch. The ColorTheme event recolors the confirm button. The two
 * inset hooks push the top bar and the confirm button clear of the system insets.
 */
package app.fragment

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import com.bytedance.scene.ktx.createViewModelLazy
import app.binding.ProfileBinding
import app.util.wrapDrawable as newDrawableWithColor
import app.util.dp
import app.ext.safeLaunch as launchJob
import app.fragment.ViewModelLazyFactory as EntryPointFactoryProducer
import app.scene.flow.BindingActivity
import app.paging.ColorTheme
import app.paging.ColorThemes
import app.ui.TintMode
import app.util.CommonUtils
import app.scope.StoreOwnerProducer as ViewModelStoreProducer
import top.calmetra.talnotia.R
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel

class ProfileFragment : BindingActivity<ProfileBinding>() {
    /**
     * The view model is created on first read. ViewModelStoreProducer supplies its store, and
     * EntryPointFactoryProducer over ProfileFactoryRef supplies its factory.
     */
    val viewModel: ProfileViewModel by createViewModelLazy(
        ProfileViewModel::class,
        ViewModelStoreProducer(this, 10),
        EntryPointFactoryProducer(ProfileFactoryRef, this, 21)
    )

    override fun onResume() {
        super.onResume()
        // The root's bottom margin is reset on every resume. updateLayoutParams casts to
        // MarginLayoutParams, so the root's layout params must be margin params or this throws
        // ClassCastException.
        requireView().updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = 0
        }
    }

    override fun initViews() {
        requireBinding().confirmButton.setOnClickListener(
            ProfileClickHandler(this, 0)
        )
    }

    /**
     * Three jobs start here and a fourth starts in initArguments, each through safeLaunch on this
     * screen.
     */
    override fun initData() {
        launchJob(ObserveProfileStateSuspend(this))
        launchJob(ObserveSearchJob(this))
        launchJob(ObserveProfileJob(this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ProfileBinding
        .bind(inflater.inflate(R.layout.fragment_profile, container, false))

    override fun initArguments() {
        launchJob(CollectProfileJob(this))
    }

    override fun onStartObserving() {
        requireBinding().topBar.setTitleRes(R.string.personal_information)
        requireBinding().topBar.setTheme(TintMode.Background)
        requireBinding().avatarImage.setOnClickListener(
            ProfileClickHandler(this, 1)
        )
        // The input field gets a rounded background with a 40 dp radius, tinted with the default
        // theme's tagColor. onEvent never touches it, so it keeps that color when the theme
        // changes.
        val input = requireBinding().inputEdit
        val drawable = CommonUtils.createGradientDrawable(0, 0)
        drawable.setColor(ColorThemes.defaultTheme.tagColor)
        drawable.cornerRadius = input.dp(40).toFloat()
        input.background = drawable
    }

    override fun onSecondState(insets: Insets) {
        val button = requireBinding().confirmButton
        button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // For example, if dp(48) yields 96 px and the bottom inset is 30 px, the bottom margin
            // becomes 126 px.
            bottomMargin = button.dp(48) + insets.bottom
        }
    }

    override fun onFirstState(insets: Insets) {
        val topBar = requireBinding().topBar
        topBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The top bar gets 5 dp above and below it. The top inset is added only above, which
            // keeps the bar below that inset.
            topMargin = topBar.dp(5) + insets.top
            bottomMargin = topBar.dp(5)
        }
    }

    override fun onEvent(data: ColorTheme) {
        val textColor = data.whiteBackgroundColor
        val bgColor = data.themeColor
        val button = requireBinding().confirmButton
        button.setTextColor(textColor)
        // A fresh rounded rectangle in the theme color is built for every event. setColor gives it
        // one solid fill despite the gradient type, and wrapDrawable then combines it with the
        // ripple color.
        val drawable = GradientDrawable()
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(bgColor)
        drawable.cornerRadius = button.dp(25).toFloat()
        button.background = newDrawableWithColor(data.rippleColor, drawable)
    }
}
