package app.view

/** The state container's "content shown" listener over a function: app.comment.CallbackAdapter. */
internal typealias StateCallbackAdapter = app.comment.CallbackAdapter
