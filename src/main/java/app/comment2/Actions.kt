package app.comment2

import app.model2.Comment

/** An action run once something is done (a comment sent). */
typealias UnitAction = () -> Unit

/** Told the parent comment id and the reply just sent. */
typealias ItemPairAction = (Int, Comment) -> Unit
