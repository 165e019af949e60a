package app.fragment

import app.util.collectOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The banner advert: shown once one arrives (a failed load leaves the banner hidden). */
class LaunchInitCoroutine(
    private val fragment: MeFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.advertState.collectOnLifecycle(
            onEmpty = {},
            onSuccess = HeaderValueBinder(fragment, 1),
        )
    }
}
