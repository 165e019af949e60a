package app.paging

/** ColorTheme under the name HistoryFragment uses. */
typealias ThemeColors = ColorTheme
