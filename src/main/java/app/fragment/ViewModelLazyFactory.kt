package app.fragment

import androidx.lifecycle.ViewModelProvider
import com.bytedance.scene.Scene
import app.di.FactoryEntryPoint
import app.reflect.AppUtils

/**
 * Provides the view model factory that [factoryGetter] takes from the entry point of [host].
 */
class ViewModelLazyFactory(
    private val factoryGetter: (FactoryEntryPoint) -> Any,
    private val host: Scene,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is looked up again on every call and not cached. A null result makes the
        // cast throw.
        val factory = AppUtils.getDeclaredFieldOrNull(host, FactoryEntryPoint::class.java, factoryGetter)
            as ViewModelProvider.Factory
        return factory
    }
}
