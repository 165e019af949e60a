package app.ui

import app.scene.flow.BindingActivity

/**
 * A screen's failed load: kind 6 shows the profile screen's error (user/info refused or failed)
 * in its host's message bar.
 */
class StateCallback(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        (target as BindingActivity<*>).postMessage("发生错误${(error as Throwable?)?.message.orEmpty()}")
    }
}
