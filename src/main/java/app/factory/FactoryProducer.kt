package app.factory

import androidx.lifecycle.ViewModelProvider
import app.common.ViewModelFactoryEntryPoint
import app.reflect.AppUtils
import com.bytedance.scene.Scene

/**
 * The factory producer of a scene's view-model lazy: takes the view-model factory that getter
 * builds from the application component's [ViewModelFactoryEntryPoint] entry point of host's
 * activity. kind only tells the call sites apart (the shrinker's merged lambda number).
 */
class FactoryProducer(
    private val getter: (ViewModelFactoryEntryPoint) -> Any,
    private val host: Scene,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        AppUtils.getDeclaredFieldOrNull(host, ViewModelFactoryEntryPoint::class.java, getter) as ViewModelProvider.Factory
}
