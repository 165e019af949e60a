/*
 * Emits a single Unit on the rank view model's events flow.
 */
package app.fragment.collectors

import top.calmetra.talnotia.fragment.viewmodel.RankViewModel

class RankEmitJob(
    private val viewModel: RankViewModel
) {
    suspend fun emit() {
        viewModel._events.emit(Unit)
    }
}
