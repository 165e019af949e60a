/*
 * Collects the host view model's state through Launch.collectState, passing a LoginAction built on
 * the sheet and null for the other three parameters.
 */
package app.login

import app.flow.LoginAction
import app.sheet.BaseBottomSheetFragment
import app.download2.RequestRunner as Launch

class LoginObserveSuspend(@JvmField val fragment: LoginFragment) {
    suspend fun run() {
        val sheet: BaseBottomSheetFragment<*> = fragment
        val state = sheet.hostViewModel().state
        val action = LoginAction(18, sheet)
        Launch.collectState(state, null, null, null, action)
    }
}
