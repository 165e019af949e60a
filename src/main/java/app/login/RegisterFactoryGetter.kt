package app.login

import app.lifecycle.ChildCommentComponent

object RegisterFactoryGetter : ((Any?) -> RegisterViewModelFactory) {
    override fun invoke(p1: Any?): RegisterViewModelFactory {
        // The cast throws ClassCastException unless the argument implements ChildCommentComponent.
        p1 as ChildCommentComponent
        return RegisterViewModelFactory(p1.requestRunner())
    }
}
