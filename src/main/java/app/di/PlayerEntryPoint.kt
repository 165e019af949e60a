package app.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.fragment.collectors.CollectViewModelFactory
import top.calmetra.talnotia.player.VideoViewModel

/**
 * The player page's view-model factories that the comment tab asks the app's singleton component
 * (ConverterFactory) for, as CommentFragment names them (getVideoViewModelFactory,
 * getCommentViewModelFactory). They build the models as ViewModelSupplier does.
 */
object PlayerEntryPoint {
    /** The player's VideoViewModel over the video API, the user's repository, preferences, tasks and history. */
    fun getVideoViewModelFactory(component: ConverterFactory): ViewModelProvider.Factory = viewModelFactory {
        initializer {
            VideoViewModel(
                ConverterFactory.videoApi(),
                component.userRepository(),
                component.preferenceStore(),
                component.playerEngineProvider.get(),
                component.playerRecordStoreProvider.get(),
            )
        }
    }

    /** The comment tab's CommentViewModel (CollectViewModelFactory's comment kind). */
    fun getCommentViewModelFactory(component: ConverterFactory): ViewModelProvider.Factory =
        CollectViewModelFactory(component.commentStoreProvider.get(), component.preferenceStore(), ConverterFactory.videoApi(), 3)
}
