/*
 * Builds a view-model factory whose single initializer constructs a new VideoInfoViewModel.
 */
package app.player.info

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.ConverterFactory
import top.calmetra.talnotia.player.scene.viewmodel.VideoInfoViewModel

/** The info tab's view-model factory from the app's singleton component (as ViewModelSupplier builds VideoInfoViewModel). */
object VideoInfoFactoryGetter : (ConverterFactory) -> ViewModelProvider.Factory {
    override fun invoke(component: ConverterFactory): ViewModelProvider.Factory = viewModelFactory {
        initializer {
            // videoApi and commonStore come from ConverterFactory's companion, while the
            // preference store and media repository come from the component argument.
            VideoInfoViewModel(
                ConverterFactory.videoApi(),
                ConverterFactory.commonStore(),
                component.preferenceStore(),
                component.mediaRepository(),
            )
        }
    }
}
