package app.util

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lets the window's content reach under the status and navigation bars (edge to edge), so a sheet
 * shown over it can draw down to the screen's bottom edge.
 */
fun Window.configureWindow() = WindowCompat.setDecorFitsSystemWindows(this, false)
