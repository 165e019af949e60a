package app.login

import app.lifecycle.ChildCommentComponent
import generated.GeneratedComponentProvider

object RegisterFactoryGetter : ((Any?) -> RegisterViewModelFactory) {
    override fun invoke(p1: Any?): RegisterViewModelFactory {
        // The application hands out its component (the entry point); a context without one throws ClassCastException.
        val component = (p1 as GeneratedComponentProvider).generatedComponent() as ChildCommentComponent
        return RegisterViewModelFactory(component.requestRunner())
    }
}
