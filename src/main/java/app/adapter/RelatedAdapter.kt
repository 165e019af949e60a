package app.adapter

/** The player's source list ("url_list", RelatedFragment) is SelectableAdapter kind 3 (FromData rows, a String select listener). */
typealias RelatedAdapter = SelectableAdapter
