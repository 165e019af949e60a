package app.flow

/** The info tab's themed collector (kind 6: the favourite button's style) is FlowDispatcher. */
typealias ThemedCollector = app.player.flow.FlowDispatcher
