/*
 * Collects the MineInfoAlert flow into MeFlowCollector with index 0. On an upstream failure, it
 * posts that kind to the view model without the error.
 */
package app.fragment.collectors

import app.model2.InfoKind
import kotlinx.coroutines.flow.catch
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel

internal class MineInfoAlertLoader(private val viewModel: MeViewModel) {

    suspend fun load() {
        val flow = viewModel.infoSource.flow(kind = InfoKind.MineInfoAlert)
        flow.catch {
            viewModel.post(kind = InfoKind.MineInfoAlert)
        }.collect(MeFlowCollector(viewModel, 0))
    }

}
