package app.player.panel

import android.widget.SeekBar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** The panels read their view models' state flows as `flow`: the flow itself. */
internal val <T> StateFlow<T>.flow: StateFlow<T> get() = this

/**
 * Shows a danmaku display value (hundredths) of PlayerSettingsViewModel on its seek bar and value
 * text in the danmaku settings panel: [index] 0 brightness, 1 volume, 2 speed.
 */
internal class PanelFlowCollector(private val fragment: ColorSettingsFragment, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val progress = (value as Number).toInt()
        val binding = fragment.binding
        val (seekBar, text) = when (index) {
            0 -> binding.brightnessSeekBar to binding.brightnessValue
            1 -> binding.volumeSeekBar to binding.volumeValue
            else -> binding.speedSeekBar to binding.speedValue
        }
        if (seekBar.progress != progress) {
            seekBar.progress = progress
        }
        text.text = "$progress%"
    }
}

/**
 * Writes a seek bar of the danmaku settings panel into PlayerSettingsViewModel when the user moves
 * it: [index] 0 the volume bar, 1 the speed bar, 2 the brightness bar.
 */
internal class SeekBarListener(private val fragment: ColorSettingsFragment, private val index: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        val model = fragment.viewModel
        // Values below 10 hundredths would stop the danmaku (zero duration or size).
        val value = progress.coerceAtLeast(10)
        when (index) {
            0 -> model.volumeState.value = value
            1 -> model.speedState.value = value
            else -> model.brightnessState.value = value
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
