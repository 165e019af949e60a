package app.event

import androidx.core.graphics.Insets

/** The window insets as the base scenes hand them to their screens' inset hooks. */
typealias SceneEvent = Insets
