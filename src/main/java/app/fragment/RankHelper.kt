package app.fragment

import app.ui.TintMode
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * The rank header's offset listener: while the cover shows behind it the top bar is tinted for
 * the cover (Translucency); once the app bar has collapsed it takes the page's colours
 * (Background). Added in onDeactivate and removed in onDestroyView as one instance.
 */
class RankHelper(
    private val owner: RankFragment2,
) : AppBarLayout.OnOffsetChangedListener {
    private var collapsed = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val nowCollapsed = appBarLayout.totalScrollRange > 0 && abs(verticalOffset) >= appBarLayout.totalScrollRange
        if (nowCollapsed == collapsed) return
        collapsed = nowCollapsed
        owner.binding.toolbar.setTheme(if (nowCollapsed) TintMode.Background else TintMode.Translucency)
    }
}
