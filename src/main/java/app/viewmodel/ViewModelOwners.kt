package app.viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.scene.h_2

/** Where a player scene's panels keep their view models: the hosting activity's store, shared by the scene and its panels. */
fun viewModelOwnerOf(scene: h_2): ViewModelStoreOwner = scene.requireActivity() as ViewModelStoreOwner
