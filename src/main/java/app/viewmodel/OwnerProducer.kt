package app.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.scene.h_2

/**
 * Gives the view-model store a base scene keeps its FlowViewModel in: the host activity's, so the
 * activity and all its scenes share one. Kind 6 is asked by BindingFragment, 7 by
 * BindingGroupScene2.
 */
class OwnerProducer(private val scene: h_2, private val kind: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (scene.requireActivity() as ViewModelStoreOwner).viewModelStore
}
