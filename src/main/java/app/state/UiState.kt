package app.state

import androidx.core.graphics.Insets

/** The window insets a base scene hands to its screen's inset hooks (onFirstState, ...). */
typealias UiState = Insets
