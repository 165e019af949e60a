package app.scene.vm

import com.bytedance.scene.h_2

/**
 * The owner whose view-model store a scene's view model lives in: the host activity, so the info
 * tab's VideoInfoViewModel stays while the player page is open. kind names the asking screen.
 */
class StoreOwnerProvider(private val scene: h_2, private val kind: Int) : () -> Any {
    override fun invoke(): Any = scene.requireActivity()
}
