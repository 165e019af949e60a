/*
 * Shows seven playback-speed columns and keeps the one equal to the player's current speed
 * highlighted under the current color theme. Touches on the root are consumed. Until the first
 * onEvent, currentAction is a no-op. onEvent rebinds it to the new theme through UiCallback 14 and
 * runs it on the current speed. initData passes each speed from playbackSpeedFlow through
 * LoadStateCollector 9, and clicks on column1 to column7 go to SpeedClickListener with indexes 0
 * to 6. The companion exposes both private styling methods to callers outside the class.
 */
package app.video.ui

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.TouchConsumeListener
import app.binding.ScheduleRowBinding
import app.download2.RequestRunner
import app.fragment.LoadStateCollector
import app.paging.ColorTheme
import app.paging.ColorThemes
import app.paging2.UiCallback
import app.player.video.PlayerViewModel3
import app.scene.flow.BindingActivity
import app.theme.AppTheme
import top.calmetra.talnotia.widget.SingleLineTextView

class PlaybackSpeedFragment : BindingActivity<ScheduleRowBinding>() {
    val viewModel by lazyViewModel<PlayerViewModel3>()
    /**
     * The shared Double no-op sink is the starting value, so speeds collected before a theme is
     * known are dropped.
     */
    var currentAction: (Double) -> Unit = NumberSink.DOUBLE_INSTANCE
    /** The current styling action under the name the speed collector (LoadStateCollector 9) calls. */
    val onSpeedSelected: (Double) -> Unit get() = currentAction

    /** The view model under the name the columns' click listener (SpeedClickListener) reads. */
    fun getViewModel6(): PlayerViewModel3 = viewModel

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ScheduleRowBinding {
        return ScheduleRowBinding.inflate(inflater, parent)
    }

    override fun onStartObserving() {
        requireBinding().root.setOnTouchListener(TouchConsumeListener(12))
    }


    override fun onEvent(colorTheme: ColorTheme) {
        requireBinding().root.setBackgroundColor(colorTheme.videoDialogBackgroundColor)
        currentAction = { UiCallback(14, this, colorTheme).invoke(it) }
        currentAction(viewModel.playbackSpeed.value.toDouble())
    }

    override fun initViews() {
        // The indexes follow column1 to column7 in order, the same order as the views and values
        // arrays in onSpeedChanged.
        requireBinding().column1.setOnClickListener(SpeedClickListener(this, 0));
        requireBinding().column2.setOnClickListener(SpeedClickListener(this, 1));
        requireBinding().column3.setOnClickListener(SpeedClickListener(this, 2));
        requireBinding().column4.setOnClickListener(SpeedClickListener(this, 3))
        requireBinding().column5.setOnClickListener(SpeedClickListener(this, 4));
        requireBinding().column6.setOnClickListener(SpeedClickListener(this, 5));
        requireBinding().column7.setOnClickListener(SpeedClickListener(this, 6))
    }

    override fun initData() {
        RequestRunner.requestPermissionResult(this) {
            viewModel.playbackSpeedFlow.flow.collect(LoadStateCollector(9, this@PlaybackSpeedFragment))
        }
    }

    /**
     * Highlights every column whose speed equals param exactly and resets the rest. For example,
     * param 1.25 highlights column4 only, while a speed missing from the table, such as 1.1,
     * leaves all seven columns in the normal style.
     */
    private fun onSpeedChanged(event: ColorTheme, param: Double) {
        val views = arrayOf(
            requireBinding().column1,
            requireBinding().column2,
            requireBinding().column3,
            requireBinding().column4,
            requireBinding().column5,
            requireBinding().column6,
            requireBinding().column7
        )
        // values[i] is the speed shown by views[i] and set by its SpeedClickListener. Both arrays
        // must keep the same length. The equality test is exact; each of these speeds is exact
        // as a binary double.
        val values = doubleArrayOf(0.5, 0.75, 1.0, 1.25, 1.5, 2.0, 3.0)

        for (i in views.indices) {
            if (values[i] == param) {
                applySelectedStyle(views[i], event)
            } else {
                applyNormalStyle(views[i], event)
            }
        }
    }

    /**
     * Only the text color follows colorTheme. The 10 dp rounded background uses
     * ColorThemes.defaultTheme, so the highlight color is the same under every theme.
     */
    private fun applySelectedStyle(view: SingleLineTextView, colorTheme: ColorTheme) {
        view.setTextColor(colorTheme.contentColor)
        val drawable = AppTheme.createRoundedDrawable(
            ColorThemes.defaultTheme.contentColor,
            0,
            RequestRunner.dpToPx(view.context, 10)
        )
        view.background = drawable
    }

    /**
     * Uses the theme text color on a translucent filled rectangle with the same 10 dp radius, so
     * only color changes when the highlight moves.
     */
    private fun applyNormalStyle(view: SingleLineTextView, theme: ColorTheme) {
        view.setTextColor(theme.themeColor)
        val drawable = GradientDrawable()
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(theme.translucencyColor)
        drawable.cornerRadius = RequestRunner.dpToPx(requireContext(), 10).toFloat()
        view.background = drawable
    }

    // events
    /** The two styles as the speed callback (UiCallback) applies them, the fragment first. */
    companion object {
        /**
         * Each helper forwards to the private method with the given fragment, so the speed
         * callback can style a column without having access to private members.
         */
        fun applyHighlightStyle(fragment: PlaybackSpeedFragment, view: SingleLineTextView, color: ColorTheme) =
            fragment.applySelectedStyle(view, color)

        fun applyNormalStyle(fragment: PlaybackSpeedFragment, view: SingleLineTextView, color: ColorTheme) =
            fragment.applyNormalStyle(view, color)
    }
}
