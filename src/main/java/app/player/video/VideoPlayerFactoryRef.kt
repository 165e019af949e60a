/*
 * Function object that builds the video player's view model factory by casting the component to
 * its concrete implementation and passing its player source with the argument 1.
 */
package app.player.video

import app.di.ConverterFactory as ChildCommentComponentImpl
import app.lifecycle.ChildCommentComponent
import app.player.jobs.ViewModelFactory
import top.calmetra.talnotia.scene.video.VideoPlayerViewModelFactory

// 从组件获取 VideoPlayerViewModelFactory
object VideoPlayerFactoryRef : (ChildCommentComponent) -> VideoPlayerViewModelFactory {
    override fun invoke(component: ChildCommentComponent): VideoPlayerViewModelFactory {
        val componentImpl = component as ChildCommentComponentImpl
        return ViewModelFactory(componentImpl.playerSource(), 1)
    }
}
