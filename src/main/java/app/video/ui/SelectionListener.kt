/*
 * Forwards a chosen item id to a player view model's onIndexChanged. Key 0 casts the scene to
 * EpisodeListFragment and uses its viewModel; any other key casts it to LocalPlayerScene and uses
 * downloadViewModel. An id of -1, or one equal to the current selectedIndex, is ignored.
 */
package app.video.ui

import com.bytedance.scene.h_2
import top.calmetra.talnotia.scene.video.LocalPlayerScene

class SelectionListener(private val scene: h_2, val key: Int) : (Int) -> Unit {

    override fun invoke(id: Int) {
        when (key) {
            0 -> {
                val v = scene as EpisodeListFragment
                val vm = v.viewModel
                if (id != vm.selectedIndex && id != -1) {
                    vm.onIndexChanged(id)
                }
            }
            else -> {
                val v = scene as LocalPlayerScene
                val vm = v.downloadViewModel
                if (id != vm.selectedIndex && id != -1) {
                    vm.onIndexChanged(id)
                }
            }
        }
    }
}
