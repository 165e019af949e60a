/*
 * Suspends while the login view model's events flow is collected into an EventCollector for the
 * fragment.
 */
package app.login

import app.talnotia.ui.EventCollector

class LoginStateCollector(@JvmField val fragment: LoginFragment) {
    suspend fun run() {
        val v = fragment.loginViewModel.value
        val collector = EventCollector(6, fragment)
        v.events.collect(collector)
    }
}
