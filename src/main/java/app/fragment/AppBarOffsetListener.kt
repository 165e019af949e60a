package app.fragment

import app.ui.FillMode
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * The home page's app-bar offset listener: while the banner shows, the search bar is see-through
 * over it and the blurred backdrop fades as the bar scrolls away; once the app bar has collapsed
 * the search bar takes the page's background.
 */
class AppBarOffsetListener(
    private val page: HomePage,
) : AppBarLayout.OnOffsetChangedListener {
    private var collapsed = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        if (range <= 0) return
        val fraction = abs(verticalOffset).toFloat() / range
        page.requireBinding().appBarBackground.alpha = 1f - fraction
        val nowCollapsed = fraction >= 1f
        if (nowCollapsed == collapsed) return
        collapsed = nowCollapsed
        page.requireBinding().searchBar.applyTheme(if (nowCollapsed) FillMode.Background else FillMode.Translucency)
    }
}
