package app.action

import app.adapter.TopicListAdapter

/**
 * A list row's action button, by kind: 9 a favourites row's swipe-menu button hands the row's item
 * to the list's item listener (TopicListAdapter.onItemClick).
 */
class ClickAction(private val kind: Int, private val adapter: Any, private val item: Any?) : () -> Unit {
    override fun invoke() {
        (adapter as TopicListAdapter).onItemClick.invoke(item)
    }
}
