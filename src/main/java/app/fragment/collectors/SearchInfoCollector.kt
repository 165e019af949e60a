/*
 * Picks one advert from each non-empty list, preferring items whose ids are not yet stored in the
 * history repository, records the chosen id and publishes it as Success on mutableHotVariety.
 */
package app.fragment.collectors

import app.network.model.AdvertData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

/**
 * 搜索信息列表收集器：从未记录过的项中选取一项并发出事件
 */
class SearchInfoCollector(
    private val viewModel: SearchHotViewModel
) : FlowCollector<List<AdvertData>> {
    override suspend fun emit(value: List<AdvertData>) {
        handleSearchInfoList(value)
    }

    private suspend fun handleSearchInfoList(list: List<AdvertData>) {
        // An empty list leaves the stored ids and mutableHotVariety unchanged.
        if (list.isEmpty()) return
        // 过滤已保存ID
        val savedIds = viewModel.historyRepository.infoIds().first()
        val filtered = list.filter { item -> item.id !in savedIds }
        // 选取一项
        val advertData: AdvertData
        // When every id is already stored, the ids are cleared and the pick comes from the full
        // list, so the cycle starts over; for example, stored {1,2} and list [1,2] give an empty
        // filtered list.
        if (filtered.isNotEmpty()) {
            advertData = l5.o_2.z0(filtered)
        } else {
            // 重置ID列表
            viewModel.historyRepository.clearInfoIds()
            advertData = l5.o_2.z0(list)
        }
        // 保存ID 并发出事件
        viewModel.historyRepository.addInfoId(advertData.id)
        val isFirstApiResponseParsed = viewModel.mutableHotVariety
        isFirstApiResponseParsed.value = Success(advertData)
    }
}
