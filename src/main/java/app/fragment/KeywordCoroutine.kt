package app.fragment

import app.util.collectOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The stored avatar (a click opens the profile), or the default icon (a click opens the log-in). */
class KeywordCoroutine(
    private val fragment: MeFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.actionViewModelLazy.value.secondaryState.collectOnLifecycle(
            onEmpty = HomeTextBinder(fragment, 2),
            onSuccess = HeaderValueBinder(fragment, 3),
        )
    }
}
