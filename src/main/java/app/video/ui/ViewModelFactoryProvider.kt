package app.video.ui

import app.download.scene.LocalViewModelFactory
import app.lifecycle.ChildCommentComponent

class ViewModelFactoryProvider : (ChildCommentComponent) -> LocalViewModelFactory {
    override fun invoke(component: ChildCommentComponent): LocalViewModelFactory {
        // A manager is fetched on every call, not cached here.
        val manager = component.downloadManager.get()
        return LocalViewModelFactory(manager, component.repository, 0)
    }

    /**
     * The provider keeps no state, so one shared instance serves every caller.
     */
    companion object {
        val INSTANCE = ViewModelFactoryProvider()
    }
}
