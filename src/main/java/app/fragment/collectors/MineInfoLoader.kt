/*
 * Collects the MineInfo flow through ListFilterCollector. An upstream failure is posted to the
 * view model with its kind and the error.
 */
package app.fragment.collectors

import app.model2.InfoKind
import kotlinx.coroutines.flow.catch
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel

internal class MineInfoLoader(private val viewModel: MeViewModel) {

    suspend fun load() {
        val flow = viewModel.infoSource.flow(kind = InfoKind.MineInfo)
        flow.catch {
            viewModel.post(InfoKind.MineInfo, it)
        }.collect(collector = ListFilterCollector(viewModel))
    }

}
