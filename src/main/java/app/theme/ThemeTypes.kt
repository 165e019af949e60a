package app.theme

import app.ui.TintMode

/** How a bar is tinted (see TopBar.setTheme): over a translucent or a solid background. */
typealias ThemeTypes = TintMode
