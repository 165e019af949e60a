package app.style

/** The bar tint modes under the name DiscoverFragment uses. */
typealias StatusColor = app.ui.TintMode
