/*
 * Coroutine body that ties one state of MeFragment's action view model to two of the fragment's
 * binders, each chosen by its kind number.
 */
package app.fragment

import app.util.collectOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The stored nickname under the user's name, or the default subtitle. */
class CollectSearchCoroutine(
    private val fragment: MeFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reading the lazy's value creates the view model on first access, if nothing has created
        // it yet.
        fragment.actionViewModelLazy.value.primaryState.collectOnLifecycle(
            onEmpty = HomeTextBinder(fragment, 1),
            onSuccess = HeaderValueBinder(fragment, 2),
        )
    }
}
