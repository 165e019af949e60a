package app.event

import app.fragment.collectors.UiState

/** The state of a window-insets flow as the base scenes receive it. */
typealias SceneEvent = UiState
