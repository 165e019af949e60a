package app.player.panel

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.player.jobs.PlayerSettingsViewModel
import com.bytedance.scene.NavigationSceneUtility
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The danmaku settings panel of the player: moving a bar writes the value (hundredths) into the
 * player's PlayerSettingsViewModel, kept in the navigation scene's store, and the panel shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ColorSettingsFragmentTest {

    @Test
    fun movingABarSetsTheDanmakuValueThePlayerReads() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val navigation = NavigationSceneUtility.setupWithActivity(activity, ColorSettingsFragment::class.java, null).a()
        val panel = navigation.getCurrentScene() as ColorSettingsFragment
        shadowOf(Looper.getMainLooper()).idle()
        val model = ViewModelProvider(navigation)[PlayerSettingsViewModel::class.java]
        assertEquals("100%", panel.binding.speedValue.text.toString())

        // The user drags the text-size bar (the view model's speed) to 150 and the scroll-time bar
        // (brightness) down to 5, which is kept at the lowest value, 10.
        val speedBar = panel.binding.speedSeekBar
        shadowOf(speedBar).onSeekBarChangeListener.onProgressChanged(speedBar, 150, true)
        val scrollBar = panel.binding.brightnessSeekBar
        shadowOf(scrollBar).onSeekBarChangeListener.onProgressChanged(scrollBar, 5, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(150, model.speed.value)
        assertEquals(10, model.brightness.value)
        assertEquals("150%", panel.binding.speedValue.text.toString())
        assertEquals("10%", panel.binding.brightnessValue.text.toString())
        assertEquals(100, model.volume.value)
    }
}
