/*
 * Submits a paging snapshot to its receiver, which is treated as a CardListAdapter for kind 0 and
 * as a ListItemAdapter for any other kind; a receiver of the wrong type throws ClassCastException.
 */
package app.fragment

import androidx.paging.PagingData
import app.adapter.CardListAdapter
import app.adapter.ListItemAdapter

class SubmitDataFunction(private val kind: Int, private val receiver: Any) {
    suspend operator fun invoke(arg1: PagingData<Any>): Unit = when (kind) {
         0 -> {
            (receiver as CardListAdapter)
                .submitData(arg1) }
         else -> { (receiver as ListItemAdapter)
            .submitData(arg1)
        }
    }
}
