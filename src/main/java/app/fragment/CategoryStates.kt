package app.fragment

import app.download2.collectResult
import com.zy.multistatepage.MultiStateContainer
import kotlinx.coroutines.CoroutineScope

/** The section list's first collector (started in initData): the list's title state (collectStatusFlow2). */
class CategoryInitState(
    private val fragment: CategoryFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectStatusFlow2()
}

/**
 * The section list's videos (started in onStartObserving): an error shows the error state, a list
 * goes to the adapter or, when empty, shows the empty state (CategoryStateCollector kind 1).
 */
class CategoryStartState(
    private val fragment: CategoryFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.value.loadLive.collectResult(
            onError = { MultiStateContainer.c(fragment.requireBinding().container, fragment.errorState) },
            handleEvent = { CategoryStateCollector(fragment, 1)(it as List<*>) },
        )
    }
}
