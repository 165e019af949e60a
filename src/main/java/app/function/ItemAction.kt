package app.function

/** Called with the index (position or id) of the item that was selected or clicked. */
fun interface ItemAction {
    operator fun invoke(value: Int)
}
