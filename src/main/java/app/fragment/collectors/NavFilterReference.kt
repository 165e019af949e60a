/*
 * Routes a chosen filter value into one of NavInfoViewModel's selection states according to index.
 * Sort labels are turned into a VideoSort for the order state.
 */
package app.fragment.collectors

import app.model2.VideoSort
import top.calmetra.talnotia.fragment.viewmodel.NavInfoViewModel

// Stands for NavInfoViewModel's loadClass (0), loadArea (1), loadLang (2), loadYear (3) or loadOrder (other).
internal class NavFilterReference(
    val index: Int,
    val viewModel: NavInfoViewModel
): Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        when (index) {
            0 -> viewModel.vodClassState.value = p1
            1 -> viewModel.areaState.value = p1
            2 -> viewModel.langState.value = p1
            3 -> viewModel.yearState.value = p1
            else -> {
                // Only the two listed labels pick Hits or Score; null or any other text falls back
                // to Time.
                val sorting: VideoSort = when (p1) {
                    "最热" -> VideoSort.Hits
                    "好评" -> VideoSort.Score

                    else -> VideoSort.Time
                }
                viewModel.orderState.value = sorting
            }
        }
    }

}
