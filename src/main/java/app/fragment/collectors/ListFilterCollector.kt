package app.fragment.collectors

import app.model2.AdvertData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel

internal class ListFilterCollector(private val viewModel: MeViewModel) : FlowCollector<List<AdvertData>> {
    override suspend fun emit(value: List<AdvertData>) {
        // Empty lists are ignored, so value.first() below cannot throw.
        if (value.isEmpty()) return

        // The recorded ids are read once; later changes don't affect this pick.
        val favIds = viewModel.repository.favoriteIds().first()

        // Prefer an item whose id is not recorded yet; otherwise refresh the record and take the first one.
        val newItems = value.filterNot { it.id in favIds }
        val selected = if (newItems.isNotEmpty()) newItems.first() else {
            viewModel.repository.refreshFavorites()
            value.first()
        }

        viewModel.repository.markSeen(selected.id)
        viewModel.advertState.value = Success(selected)
    }
}
