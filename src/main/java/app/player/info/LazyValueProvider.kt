package app.player.info

import app.util.dpToPx
import app.paging.GridSpacingDecoration
import app.support.SceneSupport

class LazyValueProvider(private val fragment: PlaylistFragment, private val fragmentType: Int) :
    Function0<Any?> {

    override fun invoke(): Any? {
        // Type 0 yields grid spacing of 6dp and 12dp in pixels; any other type yields
        // SceneSupport.
        return when (fragmentType) {
            0 -> {
                GridSpacingDecoration(
                    fragment.V().dpToPx(6),
                    fragment.V().dpToPx(12)
                )
            }

            else -> {
                SceneSupport.create(fragment)
            }
        }

    }
}
