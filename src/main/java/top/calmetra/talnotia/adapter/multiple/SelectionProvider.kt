package top.calmetra.talnotia.adapter.multiple

/**
 * A download list that can be edited: the ids of the selected rows in the order they were chosen,
 * and the listener that hears the selected items each time the selection changes.
 */
interface SelectionProvider<T> {
    val selectedIds: LinkedHashSet<Int>
    var listFilter: (List<T>) -> Unit
}
