package app.fragment

import android.view.View
import android.widget.Toast
import app.device.DeviceFeatures
import app.download.scene.RunFragment

/**
 * Clicks that find their scene from the clicked view: 0 opens the download settings (the number
 * of downloads at once), 1 the player choice, which the app does not offer yet, 2 the clear-cache
 * dialog (ClickHandler mode 0) of the settings, 3 closes the about dialog.
 */
class ScreenClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> DeviceFeatures.getNavigator(DeviceFeatures.findScene(v)).e0(RunFragment::class.java, null, null)
            1 -> Toast.makeText(v.context, "暂未开放", Toast.LENGTH_SHORT).show()
            2 -> ClickHandler(DeviceFeatures.findScene(v) as SettingFragment, 0).onClick(v)
            else -> DeviceFeatures.getNavigator(DeviceFeatures.findScene(v)).d0()
        }
    }
}
