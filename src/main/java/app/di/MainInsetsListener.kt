/*
 * Forwards the IME insets to the activity's view model on every progress step of a window insets
 * animation, so eventState tracks the keyboard while it moves.
 */
package app.di

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import top.calmetra.talnotia.MainActivity

class MainInsetsListener(private val activity: MainActivity) :
    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val viewModel = activity.viewModel
        viewModel.emitUpdateState(insets.getInsets(WindowInsetsCompat.Type.ime()))
        // The insets are passed on unchanged.
        return insets
    }
}
