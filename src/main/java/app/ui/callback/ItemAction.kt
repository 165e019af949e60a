package app.ui.callback

import app.adapter.PanelAdapter

/**
 * A select listener the shrinker merged (app code); only kind 8 has a caller: the option list of
 * one category filter section (PanelAdapter, NavData). The chosen option goes to the panel
 * adapter's callback together with its section.
 */
class ItemAction(private val kind: Int, private val adapter: PanelAdapter, private val section: Any?) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (adapter.callback as (Any?, Any?) -> Unit).invoke(section, value)
    }
}
