package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.ListViewModelFactory
import app.lifecycle.ChildCommentComponent

object AllViewModelFactoryRef2 : (ChildCommentComponent) -> ListViewModelFactory {
    override fun invoke(component: ChildCommentComponent): ListViewModelFactory {
        // The factory depends only on ConverterFactory.allRepository() and 0, never on the
        // component passed in.
        return ListViewModelFactory(ConverterFactory.allRepository(), 0)
    }
}
