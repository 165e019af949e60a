package app.download.manager

import app.model.Series
import app.model.SeriesStatus
import app.model2.VideoInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Keeps the series that are not yet known to the checker, then saves them on the loader's scope.
internal suspend fun FilterCoroutine(owner: Flow<List<Series>>, self: Loader, key: VideoInfoData) {
    // Only the first emitted list is read, so later updates from the flow are ignored.
    val list = owner.first().filter { it.status == SeriesStatus.NONE }
    val submit: MutableList<Series> = mutableListOf()
    list.forEach { series ->
        val task: Boolean = self.checker.getPoolState(key.id, series.key)
        if (!task) {
            submit.add(series)
        }

    }
    // The save is launched but not awaited, so this returns before anything is stored.
    self.scope.launch {
        SaveCoroutine(self, key, submit)
    }
}
