package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.MultiViewModelFactory
import app.lifecycle.ChildCommentComponent

internal object RankFactoryRef :
    Function1<ChildCommentComponent, MultiViewModelFactory> {
    /**
     * Ignores the component. Every call builds a new MultiViewModelFactory from
     * ConverterFactory.dependency().
     */
    override fun invoke(component: ChildCommentComponent): MultiViewModelFactory =
        MultiViewModelFactory(1, ConverterFactory.dependency())
}
