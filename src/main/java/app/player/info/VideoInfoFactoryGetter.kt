package app.player.info

import app.di.ConverterFactory
import app.lifecycle.ChildCommentComponent
import top.calmetra.talnotia.player.scene.viewmodel.VideoInfoViewModelFactory

object VideoInfoFactoryGetter : (ChildCommentComponent) -> VideoInfoViewModelFactory {
    override fun invoke(component: ChildCommentComponent): VideoInfoViewModelFactory {
        // The component must also be a ConverterFactory, or this cast throws ClassCastException.
        val factory = component as ConverterFactory
        // Two dependencies come from the companion, two from this instance.
        return VideoInfoViewModelFactory(
            ConverterFactory.provideVideoRepository(),
            ConverterFactory.provideSharedStore(),
            factory.provideStore(),
            factory.provideUserRepository(),
        )
    }
}
