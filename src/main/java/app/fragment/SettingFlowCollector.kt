package app.fragment

import app.ext.collect
import kotlinx.coroutines.CoroutineScope

class SettingFlowCollector(
    private val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only success values of the home state are handled, through HomeStateCallback index 2.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.requireViewModel().stateFlow.collect(
            onSuccess = HomeStateCallback(fragment, 2),
        )
    }
}
