package app.search

/** The home search bar's names for the search screens' push animation parts (app.fragment.ActionRouter). */
typealias SearchAction = app.fragment.ActionConfig

typealias SearchHandler = app.fragment.ActionItem
