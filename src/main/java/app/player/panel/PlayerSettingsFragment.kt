/*
 * Shows a row of five options tied to the player's progress value, following the same pattern as
 * the speed row. It sets click listeners on each column, collects the progress flow, and on each
 * theme stores a UiCallback in currentBinder and applies it at once to the current progress. The
 * styling helpers are public here, so no companion forwards to them.
 */
package app.player.panel

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.X_2
import app.adapter.TouchConsumeListener
import app.binding.TableRowBinding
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

internal class PlayerSettingsFragment : BindingActivity<TableRowBinding>() {
    internal val viewModel by AppUtils.createViewModelLazy(
        this,
        PlayerViewModel::class,
        ViewModelStoreProvider(8, X_2(23, this)),
        null
    )

    override fun initViews() {
        // Listener indices don't follow column order: column3 is 0, column4 is 1, column2 is 2,
        // column1 is 3 and column5 is 4.
        binding.column3.setOnClickListener(PlayerClickListener(this, 0))
        binding.column4.setOnClickListener(PlayerClickListener(this, 1))
        binding.column2.setOnClickListener(PlayerClickListener(this, 2))
        binding.column1.setOnClickListener(PlayerClickListener(this, 3))
        binding.column5.setOnClickListener(PlayerClickListener(this, 4))
    }

    override fun initData() {
        RequestRunner.launchInScope(this) {
            viewModel.progress.flow.collect(EventCollector(22, this@PlayerSettingsFragment))
        }
    }

    override fun onStartObserving() {
        binding.root.setOnTouchListener(TouchConsumeListener(3))
    }

    override fun onEvent(color: ColorTheme) {
        binding.root.setBackgroundColor(color.videoDialogBackgroundColor)
        val binder = UiCallback(9, this, color)
        // Replaced on each theme event so it holds that theme's colors, and it takes an Int
        // progress value.
        currentBinder = { binder(it) }
        binder(viewModel.mutableProgress.value)
    }

    /**
     * Holds the no-op until the first onEvent.
     */
    var currentBinder: (Int) -> Unit = NumberConsumer.intConsumer

    /**
     * Text uses themeColor on a translucencyColor rectangle with 10 dp corners.
     */
    fun applyNormalStyle(view: SingleLineTextView, color: ColorTheme) {
        view.setTextColor(color.themeColor)
        view.background = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
            setColor(color.translucencyColor)
            cornerRadius = RequestRunner.dpToPx(requireContext(), 10).toFloat()
        }
    }

    /**
     * The fill uses the default theme's contentColor, not the passed theme's.
     */
    fun applyHighlightStyle(view: SingleLineTextView, color: ColorTheme) {
        view.setTextColor(color.contentColor)
        view.background = BackgroundFactory.getRoundedThemedColorBackground(
            ColorThemes.defaultTheme.contentColor, 0,
            RequestRunner.dpToPx(view.context, 10)
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TableRowBinding {
        return TableRowBinding.inflate(inflater, container)
    }
}
