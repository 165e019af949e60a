package app.comment

import app.di.ChildCommentEntryPoint
import app.lifecycle.ChildCommentComponent
import app.provider.SceneViewModelFactory
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [ChildCommentEntryPoint]'s `getChildCommentViewModelFactory`, used as the
 * factory source for the child comment view model.
 */
internal object ChildCommentFactoryReference : FunctionReferenceImpl(
    1,
    ChildCommentEntryPoint::class.java,
    "getChildCommentViewModelFactory",
    "getChildCommentViewModelFactory()Ltop/calmetra/talnotia/player/scene/viewmodel/ChildCommentViewModelFactory;",
    0,
), (ChildCommentEntryPoint) -> SceneViewModelFactory {
    override fun invoke(entryPoint: ChildCommentEntryPoint): SceneViewModelFactory {
        // The entry point must also be a ChildCommentComponent; otherwise this cast throws
        // ClassCastException.
        val component = entryPoint as ChildCommentComponent
        // Every call builds a new factory and asks the repository provider again, so nothing is
        // cached here.
        return SceneViewModelFactory(
            component.commentRepositoryProvider.get(),
            ChildCommentComponent.createCommentDetailFactory(),
            component.userRepository(),
            2,
        )
    }
}
