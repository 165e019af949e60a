package app.talnotia.ui

import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.player.scene.viewmodel.CommentViewModel
import kotlin.coroutines.Continuation

/**
 * The error handler (flow catch) of a view model's request, by [kind]: 7 (posting a comment)
 * tells the comment tab "发送失败". The kinds of the other screens' requests (2, 4, 6) belong to
 * those screens; until they are written here the error goes on to the collector.
 */
class ViewModelResetAction<T>(
    val kind: Int,
    val target: Any?,
    completion: Continuation<*>? = null,
) : suspend (FlowCollector<T>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        when (kind) {
            7 -> (target as CommentViewModel).eventChannel.emit("发送失败")
            // browse2: the home alert advert failed to load: no alert is shown
            4 -> (target as top.calmetra.talnotia.fragment.viewmodel.HomeViewModel).hasItems.value = null
            // search: the search alert advert failed to load: no interstitial is shown
            6 -> (target as top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel).hasItems.value = null
            else -> throw error
        }
    }
}
