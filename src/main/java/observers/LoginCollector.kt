package observers

import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.fragment.viewmodel.CollectInfoViewModel

/**
 * The answer to taking a video out of the favourites list (kind 2, user/cancel_collection): once
 * the server has removed it, the list of that favourite type loads again without it.
 */
class LoginCollector(
    private val vodId: Int,
    private val kind: Int,
    private val viewModel: CollectInfoViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) viewModel.refreshCollect()
    }
}
