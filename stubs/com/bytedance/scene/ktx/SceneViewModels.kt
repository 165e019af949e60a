// Stand-in for the bytedance "scene" library's ktx view-model helpers: view models held in the
// scene's own store (or the store of the owner given), made by the given factory or the owner's
// default one.
package com.bytedance.scene.ktx

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.scene.h_2

inline fun <reified VM : ViewModel> h_2.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = ViewModelLazy(
    VM::class,
    { ownerProducer().viewModelStore },
    factoryProducer ?: {
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory
    },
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

/** A view model of class viewModelClass held in the store storeProducer gives, made by the given factory or the scene's default one. */
fun <VM : ViewModel> h_2.createViewModelLazy(
    viewModelClass: kotlin.reflect.KClass<VM>,
    storeProducer: () -> androidx.lifecycle.ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { defaultViewModelProviderFactory })
