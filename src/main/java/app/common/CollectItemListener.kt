package app.common

import androidx.lifecycle.viewModelScope
import app.fragment.CollectInfoFragment
import app.fragment.collectors.loginCheck
import app.model2.VideoItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A favourites row's swipe-menu action (kind 24, CollectInfoFragment's list): takes the row's video
 * out of the favourites (loginCheck: user/cancel_collection, or the "not logged in" message); once
 * the server has removed it, the list of that type loads again.
 */
internal class CollectItemListener(private val kind: Int, private val fragment: CollectInfoFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val model = fragment.viewModel
        model.viewModelScope.launch(Dispatchers.IO) { loginCheck(model, (item as VideoItemData).vodId) }
    }
}
