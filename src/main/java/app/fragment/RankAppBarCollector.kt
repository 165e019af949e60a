/*
 * Expands the rank app bar on the calling coroutine, then reloads on the IO dispatcher.
 */
package app.fragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.fragment.collectors.RankEmitJob
import app.fragment.collectors.RankRefreshJob

/**
 * Expands the app bar and reloads the rank data.
 */
class RankAppBarCollector(
    private val owner: RankFragment2
) : suspend (Unit) -> Unit {

    override suspend fun invoke(v: Unit) {
        owner.binding.appBar.setExpanded(true)
        val vm = owner.rankViewModel
        // launch does not suspend, so invoke returns before the reload ends. The emit step always
        // runs before the refresh step in the viewModelScope job.
        vm.viewModelScope.launch(Dispatchers.IO) { RankEmitJob(vm).emit(); RankRefreshJob(vm).refresh() }
    }
}
