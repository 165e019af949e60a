package app.adapter

/** The adapters' default listeners before a screen sets its own: they ignore what they are given. */
object DefaultCallbacks {
    /** The selection listener of a tab row (TabAdapter) until its screen replaces it. */
    @JvmField
    val selectionCallback: (Any?) -> Unit = UnitCallback.NO_OP_INT
}
