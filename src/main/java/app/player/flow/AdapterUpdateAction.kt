package app.player.flow

import androidx.recyclerview.widget.ListAdapter

/**
 * Hands each list a flow emits to a list adapter (kind 2: the episode panel's playlist to its
 * OptionAdapter, which diffs it against the shown one).
 */
class AdapterUpdateAction(private val kind: Int, private val adapter: ListAdapter<*, *>) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        (adapter as ListAdapter<Any?, *>).submitList(value as List<Any?>)
    }
}
