package app.fragment.collectors

/** The logged-out state of a screen that needs a user: the Me page's LoginCollector posts the same LoadingResult. */
typealias NotLoggedIn = LoadingResult
