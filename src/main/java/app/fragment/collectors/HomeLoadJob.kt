/*
 * Loads the home page: it marks the state as loading, fetches index sections on the repository's
 * dispatcher, maps each network section into the adapter's model, and collects through
 * HomeErrorHandler into HomeCollector kind 1.
 */
package app.fragment.collectors

import app.model2.IndexVideoInner
import app.model2.MoreReqType
import app.model2.VideoItemData
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel

/**
 * 首页数据加载脚本
 */
suspend fun homeLoadJob(viewModel: HomeViewModel) {
    viewModel.homeState.value = LoadingResult()
    // 在仓库的调度器上拉取首页数据
    val repository = viewModel.repository
    // moreReqType is used as a MoreReqType ordinal, so a value outside that enum's range throws
    // inside the map.
    val stream = repository.indexVideos().flowOn(repository.dispatcher)
        // The adapter shows app.model2 sections (ContentAdapter); the API gives app.network.model's.
        .map { sections -> sections.map { IndexVideoInner(it.id, it.name, it.typeId, MoreReqType.values()[it.moreReqType],
            ArrayList(it.vList.map { v -> VideoItemData(v.videoId, v.name, v.pic, v.remarks) })) } }

    val errorHandler = HomeErrorHandler(viewModel, null, 0)
    val boundary = K5.H_2(stream, errorHandler)

    val collector = HomeCollector(viewModel, 1)
    boundary.collect(collector)
}
