/*
 * Hands each PagingData to the history adapter; submitData suspends while that data stays active.
 */
package app.history

import androidx.paging.PagingData

class StateEmitCoroutine(
    private val fragment: HistoryFragment,
) : suspend (PagingData<Any>) -> Unit {
    override suspend operator fun invoke(pagingData: PagingData<Any>) {
        fragment.adapter.submitData(pagingData)
    }
}
