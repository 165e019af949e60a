package app.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * Each load-state emission goes to LoadStateCollector, kind 3.
 */
internal suspend fun SearchFragment3.`collectNewsUiState`() {
    adapter.loadStateFlow.collect(LoadStateCollector(3, this))
}

/** The load states' collection as the block the results page launches (the continuation is unused). */
class NewsUiStateCollector(
    private val owner: SearchFragment3,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.collectNewsUiState()
}
