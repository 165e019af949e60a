package app.flow

import androidx.core.graphics.Insets
import app.sheet.BaseBottomSheetFragment

/**
 * A sheet's step for each of its host's states: kind 18, the login sheet: the keyboard's insets
 * set the form's bottom padding (onEvent), so the fields stay above the keyboard.
 */
class LoginAction(private val kind: Int, private val sheet: BaseBottomSheetFragment<*>) : suspend (Insets) -> Unit {
    override suspend fun invoke(insets: Insets) {
        sheet.onEvent(insets)
    }
}
