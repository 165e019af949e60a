package app.fragment

import app.download2.collectResult
import kotlinx.coroutines.CoroutineScope

class SettingFlowCollector(
    private val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only success values of the home state are handled, through HomeTabsBinder kind 2.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.requireViewModel().state.collectResult(
            handleEvent = HomeTabsBinder(fragment, 2),
        )
    }
}
