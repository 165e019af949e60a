package app.scope

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.scene.Scene

/**
 * Gives the view-model store a screen keeps a view model in: kind 11 the scene's own store (the
 * settings' view model lives as long as the settings screen); the other kinds (2 the settings', 3
 * the about dialog's SharedFlowViewModel) the host activity's, so those screens share one.
 */
class StoreOwnerProducer(private val scene: Scene, private val kind: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        if (kind == 11) scene.viewModelStore
        else (scene.requireActivity() as ViewModelStoreOwner).viewModelStore
}
