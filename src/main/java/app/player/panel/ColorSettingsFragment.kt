/*
 * Shows a settings panel with seek bars for volume, speed and brightness, each with a label and a
 * value text. createBinding finds every view by ID and stops at the first one missing. initData
 * starts one collector per view model flow, onStartObserving attaches a listener to each bar, and
 * onEvent recolors the whole panel from a ColorTheme. The collectors and the seek-bar listeners
 * each receive this fragment plus an index that selects the setting.
 */
package app.player.panel

import top.calmetra.talnotia.R
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.X_2
import app.adapter.TouchConsumeListener
import app.binding.PlayerSettingsBinding
import app.download2.RequestRunner
import app.paging.ColorTheme
import app.player.jobs.PlayerSettingsViewModel
import app.player.jobs.ViewModelStoreProvider
import app.reflect.AppUtils
import app.scene.flow.BindingActivity
import app.views.ViewFinder
import top.calmetra.talnotia.widget.SingleLineTextView
import top.calmetra.talnotia.widget.TextView

internal class ColorSettingsFragment : BindingActivity<PlayerSettingsBinding>() {
    /**
     * Delegated property: reads go through the delegate returned by AppUtils.createViewModelLazy,
     * built from this fragment, the PlayerSettingsViewModel class and a ViewModelStoreProvider.
     */
    internal val viewModel by AppUtils.createViewModelLazy(
        this,
        PlayerSettingsViewModel::class,
        ViewModelStoreProvider(7, X_2(22, this)),
        null
    )

    /**
     * Each flow gets its own coroutine because collect suspends until its flow completes. In one
     * shared coroutine, the volume and speed collectors would wait behind brightness.
     */
    override fun initData() {
        RequestRunner.launchInScope(this) {
            // Collector indices here are brightness 0, volume 1 and speed 2. The seek-bar listener
            // indices below number the settings differently, so one numbering can't be used for
            // the other.
            viewModel.brightness.flow.collect(PanelFlowCollector(this@ColorSettingsFragment, 0))
        }
        RequestRunner.launchInScope(this) {
            viewModel.volume.flow.collect(PanelFlowCollector(this@ColorSettingsFragment, 1))
        }
        RequestRunner.launchInScope(this) {
            viewModel.speed.flow.collect(PanelFlowCollector(this@ColorSettingsFragment, 2))
        }
    }

    override fun onStartObserving() {
        binding.root.setOnTouchListener(TouchConsumeListener(2))
        // Listener indices are volume 0, speed 1 and brightness 2.
        binding.volumeSeekBar.setOnSeekBarChangeListener(SeekBarListener(this, 0))
        binding.speedSeekBar.setOnSeekBarChangeListener(SeekBarListener(this, 1))
        binding.brightnessSeekBar.setOnSeekBarChangeListener(SeekBarListener(this, 2))
    }

    /**
     * The panel background takes videoDialogBackgroundColor, and every heading, label and value
     * text takes contentColor. Each bar's progress is tinted with themeColor, and
     * ColorStateList.valueOf gives that one color to all of the bar's states.
     */
    override fun onEvent(color: ColorTheme) {
        binding.root.setBackgroundColor(color.videoDialogBackgroundColor)
        binding.heading.setTextColor(color.contentColor)
        binding.volumeValue.setTextColor(color.contentColor)
        binding.volumeSeekBar.progressTintList = ColorStateList.valueOf(color.themeColor)
        binding.volumeLabel.setTextColor(color.contentColor)
        binding.speedValue.setTextColor(color.contentColor)
        binding.speedSeekBar.progressTintList = ColorStateList.valueOf(color.themeColor)
        binding.speedLabel.setTextColor(color.contentColor)
        binding.brightnessValue.setTextColor(color.contentColor)
        binding.brightnessSeekBar.progressTintList = ColorStateList.valueOf(color.themeColor)
        binding.brightnessLabel.setTextColor(color.contentColor)
    }

    /**
     * Looks the views up one at a time and sets id before each lookup, so when a lookup returns
     * null the error names exactly that view. For example, if volumeLabel is missing, the lookups
     * stop there and the message ends with the resource name of R.id.volumeLabel. A view whose
     * type differs from its cast fails with a ClassCastException instead, and the root must be a
     * ConstraintLayout.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PlayerSettingsBinding {
        val view = inflater.inflate(R.layout.player_danmaku_setting, container, false)
        // Tracks the ID of the view being looked up, so a missing one can be reported
        var id = R.id.volumeSeekBar
        val volumeSeekBar = ViewFinder.findChildView(view, R.id.volumeSeekBar) as AppCompatSeekBar?
        if (volumeSeekBar != null) {
            id = R.id.volumeLabel
            val volumeLabel = ViewFinder.findChildView(view, R.id.volumeLabel) as TextView?
            if (volumeLabel != null) {
                id = R.id.volumeValue
                val volumeValue = ViewFinder.findChildView(view, R.id.volumeValue) as TextView?
                if (volumeValue != null) {
                    id = R.id.speedSeekBar
                    val speedSeekBar = ViewFinder.findChildView(view, R.id.speedSeekBar) as AppCompatSeekBar?
                    if (speedSeekBar != null) {
                        id = R.id.speedLabel
                        val speedLabel = ViewFinder.findChildView(view, R.id.speedLabel) as TextView?
                        if (speedLabel != null) {
                            id = R.id.speedValue
                            val speedValue = ViewFinder.findChildView(view, R.id.speedValue) as TextView?
                            if (speedValue != null) {
                                id = R.id.brightnessSeekBar
                                val brightnessSeekBar =
                                    ViewFinder.findChildView(view, R.id.brightnessSeekBar) as AppCompatSeekBar?
                                if (brightnessSeekBar != null) {
                                    id = R.id.brightnessLabel
                                    val brightnessLabel = ViewFinder.findChildView(view, R.id.brightnessLabel) as TextView?
                                    if (brightnessLabel != null) {
                                        id = R.id.brightnessValue
                                        val brightnessValue =
                                            ViewFinder.findChildView(view, R.id.brightnessValue) as TextView?
                                        if (brightnessValue != null) {
                                            // The heading comes from titleText3 and is checked
                                            // last, after all three settings groups.
                                            id = R.id.titleText3
                                            val heading =
                                                ViewFinder.findChildView(view, R.id.titleText3) as SingleLineTextView?
                                            if (heading != null) {
                                                return PlayerSettingsBinding(
                                                    view as ConstraintLayout, volumeSeekBar, volumeLabel,
                                                    volumeValue, speedSeekBar, speedLabel, speedValue,
                                                    brightnessSeekBar, brightnessLabel, brightnessValue, heading
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, while id still holds that view's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
