package app.callback

import app.fragment.AboutFragment
import app.model2.Version

/**
 * Kind 27: the about dialog's version line shows the latest version the server names
 * (app/last_version, the shared SharedFlowViewModel's state, which keeps the start-up check's answer).
 */
class EventCallback(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val version = value as Version
        (target as AboutFragment).requireBinding().versionView.text = version.name
    }
}
