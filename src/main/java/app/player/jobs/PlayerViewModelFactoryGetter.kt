/*
 * Builds a ViewModelFactory from the component's repository. Any component that is not an
 * AppComponentImpl fails the cast with ClassCastException.
 */
package app.player.jobs

import app.di.AppComponentImpl
import app.lifecycle.ChildCommentComponent

object PlayerViewModelFactoryGetter : Function1<ChildCommentComponent, ViewModelFactory> {
    override fun invoke(component: ChildCommentComponent): ViewModelFactory {
        val impl = component as AppComponentImpl
        return ViewModelFactory(impl.repository(), 0)
    }
}
