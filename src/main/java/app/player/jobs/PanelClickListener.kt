/*
 * Handles clicks in the ColorPickerFragment, with the constructor index choosing the action. Index
 * 0 toggles the binding's recycler view between shown and gone. Any other index sends the typed
 * danmaku text. On empty input it posts a warning and stops. Otherwise it sends a ColorMessage
 * with the text and the selected color on the view model's event channel, clears the field, builds
 * an insets controller for the running API level and hides the bottom sheet.
 */
package app.player.jobs

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.ColorPickerBinding
import app.danmaku.ColorMessage
import app.insets.InsetsControllerApi26
import app.insets.InsetsControllerApi30
import app.insets.InsetsControllerLegacy
import app.insets.KeyboardController
import kotlinx.coroutines.launch

class PanelClickListener(
    private val owner: ColorPickerFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> { // 切换panel可见性
                val panelView = (owner.getBinding() as ColorPickerBinding).recyclerView
                // INVISIBLE counts as not visible here, so a view in that state becomes VISIBLE.
                if (panelView.visibility == View.VISIBLE) {
                    panelView.visibility = View.GONE
                } else {
                    panelView.visibility = View.VISIBLE
                }
            }
            else -> { // 发送
                val input = (owner.getBinding() as ColorPickerBinding).editText
                if (input.text.isNullOrEmpty()) {
                    owner.postMessage("弹幕不可以为空")
                    return
                }
                // The text is copied to a String before the field is cleared, so the launched send
                // still carries the typed text.
                val text = (owner.getBinding() as ColorPickerBinding).editText.text.toString()
                val color = owner.selectedColor
                val vm = owner.viewModel
                // send is suspending and onClick is not, so it runs in a coroutine; the field is
                // cleared right after launching, not after delivery.
                vm.viewModelScope.launch {
                    vm.viewEventChannel.send(ColorMessage(text, color))
                }
                (owner.getBinding() as ColorPickerBinding).editText.setText("")
                val activity = owner.requireActivity()
                val window = activity.window
                val decorView = activity.window.decorView
                val controller = KeyboardController(decorView, 4)
                // API 30 and above use the window's insetsController, asserted non-null; API 26 to
                // 29 and older versions take the window itself.
                val insetsController = if (Build.VERSION.SDK_INT >= 30) {
                    InsetsControllerApi30(window.insetsController!!, controller).also { it.window = window }
                } else if (Build.VERSION.SDK_INT >= 26) {
                    InsetsControllerApi26(window, controller)
                } else {
                    InsetsControllerLegacy(window, controller)
                }
                // 8: IME insets type
                insetsController.setBufferSize(8)
                owner.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
