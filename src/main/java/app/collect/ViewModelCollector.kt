package app.collect

import app.fragment.collectors.Success
import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.fragment.viewmodel.NewsViewModel

/**
 * Puts each loaded value into its view model's state; kind picks the view model:
 * 15 the notices (NewsViewModel) as a Success.
 */
class ViewModelCollector(private val kind: Int, private val viewModel: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            15 -> (viewModel as NewsViewModel)._state.value = Success(value)
            // browse2: 14 the category browser's pages (NavInfoViewModel)
            // account: 20 the Me page's stored nickname and avatar (NavInfoStore); an empty one stays loading
            20 -> {
                val pair = value as app.model2.NameValuePair
                val store = viewModel as app.fragment.collectors.NavInfoStore
                store.primaryMutable.value = if (pair.name != "") Success(pair.name) else app.fragment.collectors.LoadingResult()
                store.secondaryMutable.value = if (pair.value != "") Success(pair.value) else app.fragment.collectors.LoadingResult()
            }
            14 -> (viewModel as top.calmetra.talnotia.fragment.viewmodel.NavInfoViewModel)._state.value = value as androidx.paging.PagingData<Any>
        }
    }
}
