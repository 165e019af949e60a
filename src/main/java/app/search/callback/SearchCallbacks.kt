package app.search.callback

/** The home search bar's name for how the rest of the screens come and go (app.fragment.ActionTranslationProvider). */
typealias SearchCallbacks = app.fragment.ActionTranslationProvider
