package app.fragment

import app.coroutines.collectEach
import top.calmetra.talnotia.fragment.viewmodel.NavInfoViewModel

class NavInfoCollector(private val owner: CategoryFragment2) {
    suspend fun run() {
        val state: NavInfoViewModel = owner.navInfoViewModel
        // Kind 0 casts gridAdapter to CardListAdapter, so it must be one.
        state.pagingData.collectEach(SubmitDataFunction(0, owner.gridAdapter)::invoke)
    }
}
