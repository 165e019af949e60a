package app.video.ui

import app.download.scene.LocalViewModelFactory
import app.lifecycle.ChildCommentComponent
import app.player.video.LocalPlayerFactoryRef

class ViewModelFactoryProvider : (ChildCommentComponent) -> LocalViewModelFactory {
    override fun invoke(component: ChildCommentComponent): LocalViewModelFactory {
        // The local player scene's own factory of the episode view model (PlayerEngine and
        // DownloadDao), fetched on every call, not cached here.
        return LocalPlayerFactoryRef(component)
    }

    /**
     * The provider keeps no state, so one shared instance serves every caller.
     */
    companion object {
        val INSTANCE = ViewModelFactoryProvider()
    }
}
