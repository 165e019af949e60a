package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.DiscoverViewModelFactory
import app.lifecycle.ChildCommentComponent

/**
 * Supplies the factory for MainFragment's SharedFlowViewModel. The component argument is ignored.
 */
internal object VersionFactoryRef :
    Function1<ChildCommentComponent, DiscoverViewModelFactory> {
    override fun invoke(component: ChildCommentComponent): DiscoverViewModelFactory =
        DiscoverViewModelFactory(ConverterFactory.preferences(), 1)
}
