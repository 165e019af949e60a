package screen

import android.app.Activity
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.view.Window
import android.view.WindowManager

/** The window of a player activity: black, drawn into the display cutout, volume keys on media. */
object PlayerScreen {
    fun setupActivity(activity: Activity) {
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    fun setupWindow(window: Window) {
        window.decorView.setBackgroundColor(Color.BLACK)
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }
}
