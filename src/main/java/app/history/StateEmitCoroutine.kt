package app.history

import androidx.paging.PagingData
import app.model.HistoryItem

class StateEmitCoroutine(
    private val fragment: HistoryFragment,
) : suspend (PagingData<HistoryItem>) -> Unit {
    override suspend operator fun invoke(pagingData: PagingData<HistoryItem>) {
        // submitData suspends for as long as this PagingData generation stays current.
        fragment.adapter.submitData(pagingData)
    }
}
