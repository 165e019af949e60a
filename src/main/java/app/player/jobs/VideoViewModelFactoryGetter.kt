/*
 * Function reference that turns a VideoComponent into its VideoViewModelFactory, reached through
 * the shared companion instance.
 */
package app.player.jobs

import app.di.VideoComponent
import app.lifecycle.ChildCommentComponent
import kotlin.jvm.internal.FunctionReferenceImpl
import top.calmetra.talnotia.player.VideoViewModelFactory

class VideoViewModelFactoryGetter(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<VideoComponent, VideoViewModelFactory> {
    override fun invoke(component: VideoComponent): VideoViewModelFactory {
        // A component that is not a ChildCommentComponent fails here with ClassCastException.
        return (component as ChildCommentComponent).videoViewModelFactory()
    }

    companion object {
        /**
         * The name and signature strings describe the reference, but invoke never reads them.
         */
        val instance = VideoViewModelFactoryGetter(1, VideoComponent::class.java, "getVideoViewModelFactory", "getVideoViewModelFactory()Ltop/calmetra/talnotia/player/VideoViewModelFactory;", 0)
    }
}
