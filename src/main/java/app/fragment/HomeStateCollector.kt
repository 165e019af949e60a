package app.fragment

import app.util.collectOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's userInfoState for MeFragment, showing the app name through
 * HomeTextBinder kind 0 when empty and the user's name through HeaderValueBinder kind 0 on
 * success.
 */
class HomeStateCollector(
    private val fragment: MeFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.userInfoState.collectOnLifecycle(
            onEmpty = HomeTextBinder(fragment, 0),
            onSuccess = HeaderValueBinder(fragment, 0),
        )
    }
}
