package app.fragment

import app.util.collectOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The history strip: the latest six watched videos, or the section hidden when there are none or the load failed. */
class CollectFlowCoroutine(
    private val fragment: MeFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.historyState.collectOnLifecycle(
            onEmpty = HomeTextBinder(fragment, 3),
            onSuccess = HeaderValueBinder(fragment, 4),
        )
    }
}
