package app.fragment

import app.ext.collectState
import top.calmetra.talnotia.fragment.viewmodel.AllViewModel

class AllDataCollector(private val owner: CategoryFragment2, private val page: Int,) {
    suspend fun run() {
        (owner.allViewModel.value as AllViewModel).uiState.collectState(onSuccess = NavFilterCallback(page, 11, owner))
    }
}
