/*
 * Shows five option columns, keeps the one matching the player's selected index highlighted, and
 * restyles them whenever the color theme changes. Touches on the root are consumed so they do not
 * reach views beneath. Until the first onEvent, currentAction is a no-op, so indexes collected
 * earlier change nothing. onEvent swaps in an action bound to the new theme and runs it at once on
 * the current index. initData then feeds every emitted index through LoadStateCollector 8 to that
 * same action.
 */
package app.video.ui

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.TouchConsumeListener
import app.binding.TableRowBinding
import app.download2.RequestRunner
import app.fragment.LoadStateCollector
import app.paging.ColorTheme
import app.paging.ColorThemes
import app.paging2.UiCallback
import app.player.video.PlayerViewModel3
import app.scene.flow.BindingActivity
import app.theme.AppTheme
import top.calmetra.talnotia.widget.SingleLineTextView

class DisplayOptionsFragment : BindingActivity<TableRowBinding>() {
    val viewModel by lazyViewModel<PlayerViewModel3>()
    /**
     * The shared no-op sink is the starting value, so there is always a callable action even
     * before any theme is known.
     */
    var currentAction: (Int) -> Unit = NumberSink.INT_INSTANCE
    /** The current styling action under the name the scale collector (LoadStateCollector 8) calls. */
    val onOptionSelected: (Int) -> Unit get() = currentAction

    /** The view model under the name the columns' click listener (ModeClickListener) reads. */
    fun getViewModel5(): PlayerViewModel3 = viewModel

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): TableRowBinding? {
        return TableRowBinding.inflate(inflater, parent)
    }

    override fun onStartObserving() {
        requireBinding().root.setOnTouchListener(TouchConsumeListener(11))
    }


    /**
     * Rebuilding the action here makes every later index use the newest theme. Calling it straight
     * away restyles the columns without waiting for the flow to emit again.
     */
    override fun onEvent(colorTheme: ColorTheme) {
        requireBinding().root.setBackgroundColor(colorTheme.videoDialogBackgroundColor)
        currentAction = { UiCallback(13, this, colorTheme).invoke(it) }
        currentAction(viewModel.selectedIndex.value)
    }

    override fun initViews() {
        // Each listener carries a fixed index from 0 to 4 together with this fragment;
        // ModeClickListener reaches the view model through getViewModel5.
        requireBinding().column3.setOnClickListener(ModeClickListener(this, 0));
        requireBinding().column4.setOnClickListener(ModeClickListener(this, 1));
        requireBinding().column2.setOnClickListener(ModeClickListener(this, 2));
        requireBinding().column1.setOnClickListener(ModeClickListener(this, 3));
        requireBinding().column5.setOnClickListener(ModeClickListener(this, 4))
    }

    override fun initData() {
        // Collection runs inside RequestRunner.requestPermissionResult, so indexes only arrive
        // through the callback it is given.
        RequestRunner.requestPermissionResult(this) {
            viewModel.selectedIndexFlow.flow.collect(
                LoadStateCollector(8, this@DisplayOptionsFragment)
            )
        }
    }

    /**
     * Highlights views[index] and resets all the others, so at most one column looks selected. For
     * example, index 0 highlights column5 and index 4 highlights column3, while an index outside 0
     * to 4, such as -1, leaves all five in the normal style.
     */
    private fun onDisplayModeChanged(colorTheme: ColorTheme, index: Int) {
        var view: SingleLineTextView
        val views = arrayOf(
            requireBinding().column5,
            requireBinding().column1,
            requireBinding().column2,
            requireBinding().column4,
            requireBinding().column3
        )
        for (i in views.indices) {
            view = views[i]
            if (i == index) {
                applySelectedStyle(view, colorTheme)
            } else {
                applyNormalStyle(view, colorTheme)
            }
        }
    }

    /**
     * Only the text color follows colorTheme. The background color comes from
     * ColorThemes.defaultTheme, so the selected pill looks the same under every theme; its corners
     * are rounded by 10 dp.
     */
    fun applySelectedStyle(view: SingleLineTextView, colorTheme: ColorTheme) {
        view.setTextColor(colorTheme.contentColor)
        val drawable = AppTheme.createRoundedDrawable(
            ColorThemes.defaultTheme.contentColor,
            0,
            RequestRunner.dpToPx(view.context, 10)
        )
        view.background = drawable
    }

    /**
     * Uses the theme text color on a translucent filled rectangle, with the same 10 dp corner
     * radius as the selected style so the columns keep their shape when the selection moves.
     */
    fun applyNormalStyle(view: SingleLineTextView, colorTheme: ColorTheme) {
        view.setTextColor(colorTheme.themeColor)
        val drawable = GradientDrawable()
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(colorTheme.translucencyColor)
        drawable.cornerRadius = RequestRunner.dpToPx(requireContext(), 10).toFloat()
        view.background = drawable
    }
}
