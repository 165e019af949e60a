// Stand-in for the bytedance "scene" library's ktx view-model helper: a view model held in the
// scene's own store, made by the given factory or the scene's default one.
package com.bytedance.scene.ktx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.bytedance.scene.h_2

inline fun <reified VM : ViewModel> h_2.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = ViewModelLazy(
    VM::class,
    { viewModelStore },
    factoryProducer ?: { defaultViewModelProviderFactory },
)

/** A view model held in the host activity's store, shared by the activity and all its scenes. */
inline fun <reified VM : ViewModel> h_2.activityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = ViewModelLazy(
    VM::class,
    { (requireActivity() as androidx.lifecycle.ViewModelStoreOwner).viewModelStore },
    factoryProducer ?: {
        (requireActivity() as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory
    },
)
