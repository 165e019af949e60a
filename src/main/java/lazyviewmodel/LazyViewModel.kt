package lazyviewmodel

import androidx.lifecycle.ViewModelStore
import com.bytedance.scene.h_2

/** A view model made on first use (AppUtils.createViewModelLazy). */
typealias LazyViewModel<VM> = Lazy<VM>

/**
 * The store a scene keeps its own view models in (LocalPlayerScene: kinds 11 and 9), so they live
 * as long as the scene and a new player starts with new ones; its panels reach them through
 * their parent scene.
 */
class SceneProducer(private val scene: h_2, private val kind: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = scene.viewModelStore
}
