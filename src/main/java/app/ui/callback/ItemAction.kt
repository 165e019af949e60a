package app.ui.callback

import app.adapter.PanelAdapter
import app.model2.NavData

/**
 * A list's selection listener that the shrinker merged with others (kind picks the role). Kind 8:
 * a value chosen in one of the category page's filter rows (panel adapter, row) goes to the
 * panel's callback with the row and the chosen value.
 */
class ItemAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    /** value is the chosen entry of the row (null for the row's first entry, which filters nothing). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> {
                val row = second as NavData
                ((first as PanelAdapter).callback as (NavData, String?) -> Unit).invoke(row, value as String?)
            }
            else -> throw IllegalArgumentException("ItemAction kind $kind")
        }
    }
}
