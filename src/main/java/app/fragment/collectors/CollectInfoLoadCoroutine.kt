package app.fragment.collectors

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import flows.FiltersDialog
import app.paging.ContentPagingSource
import top.calmetra.talnotia.fragment.viewmodel.CollectInfoViewModel

suspend fun loadCollectInfo(viewModel: CollectInfoViewModel, params: ContentPagingSource) {
    // cachedIn keeps loaded pages in viewModelScope; the cached flow never completes, so collect
    // suspends until cancelled.
    Pager(r1.e1_2(), androidx.lifecycle.X_2(17, params)).flow.cachedIn(viewModel.viewModelScope)
        .collect(FiltersDialog(9, viewModel))
}
