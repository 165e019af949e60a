package top.calmetra.talnotia.adapter.multiple

/**
 * A download list whose row taps come through the shared click listener (b_2 kinds 2 and 3): while
 * selecting, a tap toggles the row's selection and reports the selected items; otherwise it opens
 * the row's item.
 */
interface RowClickTarget {
    fun onRowClick(item: Any, position: Int)
}
