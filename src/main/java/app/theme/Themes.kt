package app.theme

import app.paging.ColorTheme
import app.paging.ColorThemes

/** The theme colours; ColorTheme is the real type, ThemeColors the name some screens use. */
typealias ThemeColors = ColorTheme

/** The theme the screens draw with now. */
object ThemeStore {
    @JvmStatic
    val current: ColorTheme
        get() = ColorThemes.current
}

typealias Themes = ThemeStore
