package app.fragment

import androidx.lifecycle.ViewModelProvider
import com.bytedance.scene.Scene
import app.di.ConverterFactory
import app.reflect.AppUtils

/**
 * Provides the view model factory that [factoryGetter] takes from the entry point of [host].
 */
class ViewModelLazyFactory(
    private val factoryGetter: (ConverterFactory) -> Any,
    private val host: Scene,
    private val kind: Int = 0,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The factory is looked up again on every call and not cached. A null result makes the
        // cast throw.
        val factory = AppUtils.getDeclaredFieldOrNull(host, ConverterFactory::class.java, factoryGetter)
            as ViewModelProvider.Factory
        return factory
    }
}
