/*
 * Shows a row of seven speed options and restyles them when the speed or the color theme changes.
 * Each column gets a click listener carrying its index, 0 to 6, and initData collects the speed
 * flow. onEvent builds a UiCallback for the theme, keeps it in currentBinder and runs it once on
 * the current speed. The companion object exposes the private styling helpers.
 */
package app.player.panel

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.X_2
import app.adapter.TouchConsumeListener
import app.binding.ScheduleRowBinding
import app.talnotia.ui.EventCollector
import app.download2.RequestRunner
import app.drawable.BackgroundFactory
import app.paging.ColorTheme
import app.paging.ColorThemes
import app.paging2.UiCallback
import app.player.jobs.ViewModelStoreProvider
import app.reflect.AppUtils
import app.scene.flow.BindingActivity
import top.calmetra.talnotia.player.PlayerViewModel
import top.calmetra.talnotia.widget.SingleLineTextView

internal class PlayerOptionsFragment : BindingActivity<ScheduleRowBinding>() {
    internal val viewModel by AppUtils.createViewModelLazy(
        this,
        PlayerViewModel::class,
        ViewModelStoreProvider(9, X_2(24, this)),
        null
    )

    override fun initViews() {
        binding.column1.setOnClickListener(OptionClickListener(this, 0))
        binding.column2.setOnClickListener(OptionClickListener(this, 1))
        binding.column3.setOnClickListener(OptionClickListener(this, 2))
        binding.column4.setOnClickListener(OptionClickListener(this, 3))
        binding.column5.setOnClickListener(OptionClickListener(this, 4))
        binding.column6.setOnClickListener(OptionClickListener(this, 5))
        binding.column7.setOnClickListener(OptionClickListener(this, 6))
    }

    override fun initData() {
        RequestRunner.launchInScope(this) {
            viewModel.speed.flow.collect(EventCollector(23, this@PlayerOptionsFragment))
        }
    }

    override fun onStartObserving() {
        binding.root.setOnTouchListener(TouchConsumeListener(4))
    }

    override fun onEvent(color: ColorTheme) {
        binding.root.setBackgroundColor(color.videoDialogBackgroundColor)
        val element: UiCallback = UiCallback(10, this, color)
        // Wrapped in a lambda to fit the (Double) -> Unit type. It is replaced on every theme
        // event, so it holds the colors of the latest one.
        currentBinder = { element(it) }
        // Applied right away with the current speed, so the row matches the new theme without
        // waiting for the next emission.
        element.invoke(viewModel.mutableSpeed.value)
    }

    /**
     * Until the first onEvent this is the shared no-op, so invoking it does nothing.
     */
    var currentBinder: (Double) -> Unit = NumberConsumer.doubleConsumer

    /**
     * Text uses the theme's contentColor on a rounded fill taken from ColorThemes.defaultTheme's
     * contentColor, not from the passed theme. The corner radius is 10 dp converted to pixels.
     */
    private fun applyHighlightStyle(view: SingleLineTextView, color: ColorTheme) {
        view.setTextColor(color.contentColor)
        view.background = BackgroundFactory.getRoundedThemedColorBackground(
            ColorThemes.defaultTheme.contentColor, 0, RequestRunner.dpToPx(view.context, 10)
        )
    }

    /**
     * Text uses themeColor on a rectangle filled with translucencyColor, with 10 dp corners.
     */
    private fun applyNormalStyle(view: SingleLineTextView, color: ColorTheme) {
        view.setTextColor(color.themeColor)
        view.background = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
            setColor(color.translucencyColor)
            cornerRadius = RequestRunner.dpToPx(requireContext(), 10).toFloat()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScheduleRowBinding {
        return ScheduleRowBinding.inflate(inflater, container)
    }

    // events
    /** The two styles as the speed callback (UiCallback) applies them, the fragment first. */
    companion object {
        /**
         * The companion can call the private method because it is declared inside the class.
         */
        fun applyHighlightStyle(fragment: PlayerOptionsFragment, view: SingleLineTextView, color: ColorTheme) =
            fragment.applyHighlightStyle(view, color)

        fun applyNormalStyle(fragment: PlayerOptionsFragment, view: SingleLineTextView, color: ColorTheme) =
            fragment.applyNormalStyle(view, color)
    }
}
