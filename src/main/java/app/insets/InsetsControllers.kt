package app.insets

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager

/**
 * The window insets controllers of androidx.core (WindowInsetsControllerCompat's Impl30, Impl26
 * and Impl20, which the library keeps package-private) under the shrunk names the danmaku input
 * sheet uses: setBufferSize(types) hides the system bars of [types] (8 = the IME).
 */
abstract class InsetsController(protected val keyboard: KeyboardController) {
    abstract fun setBufferSize(types: Int)
}

/** The IME of [view]'s window (androidx's SoftwareKeyboardControllerCompat). */
class KeyboardController(private val view: View, private val kind: Int) {
    fun hide() {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** API 30 and up: the platform's WindowInsetsController. */
class InsetsControllerApi30(private val controller: WindowInsetsController, keyboard: KeyboardController) : InsetsController(keyboard) {
    var window: Window? = null

    override fun setBufferSize(types: Int) {
        controller.hide(types)
    }
}

/** API 26 to 29: the IME is hidden through the input method manager. */
class InsetsControllerApi26(private val window: Window, keyboard: KeyboardController) : InsetsController(keyboard) {
    override fun setBufferSize(types: Int) {
        if (types and IME != 0) keyboard.hide()
    }
}

/** Below API 26. */
class InsetsControllerLegacy(private val window: Window, keyboard: KeyboardController) : InsetsController(keyboard) {
    override fun setBufferSize(types: Int) {
        if (types and IME != 0) keyboard.hide()
    }
}

private const val IME = 8
