package app.lifecycle

import androidx.lifecycle.ViewModelProvider
import app.di.ConverterFactory
import com.bytedance.scene.Scene
import dagger.hilt.EntryPoints

/**
 * Gives a scene's view model the factory that getter makes from the app's singleton component
 * (the application's Hilt component). kind names the screen it serves.
 */
class ViewModelFactoryProducer(
    private val getter: (ConverterFactory) -> ViewModelProvider.Factory,
    private val scene: Scene,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        getter(EntryPoints.get(scene.requireActivity().application, ConverterFactory::class.java))
}
