package app.fragment

import androidx.paging.PagingData
import app.fragment.collectors.CachedStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SearchFragment3.`collectNewsList`() {
    // search: the pages of the results of this page's type (its own view model)
    val viewModel = typeViewModel as CachedStateViewModel
    @Suppress("UNCHECKED_CAST")
    viewModel.stateFlow.collectLatest { adapter.submitData(it as PagingData<Any>) }
}

/** The pages' collection as the block the results page launches (the continuation is unused). */
class NewsListCollector(
    private val owner: SearchFragment3,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.collectNewsList()
}
