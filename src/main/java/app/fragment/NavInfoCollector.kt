/*
 * Submits each paging snapshot from NavInfoViewModel's state to the category page's grid adapter,
 * and a newer snapshot cancels an unfinished submit.
 */
package app.fragment

import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest
import top.calmetra.talnotia.fragment.viewmodel.NavInfoViewModel

internal class NavInfoCollector(private val owner: CategoryFragment2) {
    suspend fun run() {
        val state: NavInfoViewModel = owner.navInfoViewModel
        state.state.collectLatest { SubmitDataFunction(0, owner.gridAdapter)(it as PagingData<Any>) }
    }
}
