package app.ui

import app.function.ItemAction

/** The selection listeners the title rows and the week view start with: they do nothing. */
object SelectionDefaults {
    @JvmField
    val TITLE = ItemAction { }

    @JvmField
    val RANK_TITLE = ItemAction { }

    @JvmField
    val WEEK = ItemAction { }
}
