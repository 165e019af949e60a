package app.player.info

import app.binding.VideoInfoBinding
import com.google.android.material.appbar.AppBarLayout

/** The info tab's app-bar offset listener type (VideoInfoFragment adds and removes it). */
typealias OffsetChangedListener = AppBarLayout.OnOffsetChangedListener

/**
 * The info tab's app bar (SceneProviderFactory 0): the back-to-top button shows once the header
 * has scrolled away and hides while it is fully shown.
 */
class GraphBuilder(private val scene: VideoInfoFragment) : OffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val fab = (scene.binding() as VideoInfoBinding).fab
        if (verticalOffset == 0) fab.hide() else fab.show()
    }
}
