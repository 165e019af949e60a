/*
 * Function object that builds the local player's view model factory. It casts the component to its
 * concrete implementation, then passes an engine from its provider and the download database's
 * local DAO.
 */
package app.player.video

import app.di.ConverterFactory as ChildCommentComponentImpl
import app.fragment.collectors.ViewModelFactory
import app.lifecycle.ChildCommentComponent
import top.calmetra.talnotia.scene.video.LocalPlayerViewModelFactory

// 从组件获取 LocalPlayerViewModelFactory
object LocalPlayerFactoryRef : (ChildCommentComponent) -> LocalPlayerViewModelFactory {
    override fun invoke(component: ChildCommentComponent): LocalPlayerViewModelFactory {
        val componentImpl = component as ChildCommentComponentImpl
        return ViewModelFactory(1, componentImpl.playerEngineProvider.get(), componentImpl.downloadDatabase().localDao())
    }
}
