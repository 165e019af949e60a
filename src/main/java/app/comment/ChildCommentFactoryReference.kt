package app.comment

import androidx.lifecycle.ViewModelProvider
import app.di.ConverterFactory
import app.fragment.collectors.CollectViewModelFactory as SceneViewModelFactory

/**
 * The factory source for the child comment view model (CommentPlayerViewModel, the replies
 * drawer): the app's singleton component (ConverterFactory, in the entry point's role) gives its
 * comment data source, preferences and video API to the comment factory, kind 2.
 */
internal object ChildCommentFactoryReference : (ConverterFactory) -> ViewModelProvider.Factory {
    override fun invoke(component: ConverterFactory): ViewModelProvider.Factory {
        // Every call builds a new factory and asks the repository provider again, so nothing is
        // cached here.
        return SceneViewModelFactory(
            component.commentStoreProvider.get(),
            component.preferenceStore(),
            ConverterFactory.videoApi(),
            2,
        )
    }
}
