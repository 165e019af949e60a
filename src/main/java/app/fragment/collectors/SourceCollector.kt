package app.fragment.collectors

import androidx.lifecycle.X_2
import app.talnotia.ui.EventCollector
import app.device.DeviceFeatures
import app.download4.CompatDelegate
import app.paging.QueryPagingSource
import app.paging2.PageConfig
import app.viewmodel.ViewModelScopes
import kotlinx.coroutines.flow.Flow

/**
 * Collects the cached flow built from [block] and forwards it to an [EventCollector].
 */
class SourceCollector(
    private val owner: BaseMeFragment,
    private val block: QueryPagingSource
) {

    suspend fun run() {
        val repo = PageConfig()
        val paging = X_2(20, block)
        // Only the outer Flow type is checked by this cast, so a delegate that is not a Flow
        // throws ClassCastException here.
        val rawFlow = CompatDelegate(repo, paging).delegate as Flow<*>
        // shared in the owner's scope
        val hottestFlow = DeviceFeatures.cacheIn(rawFlow, ViewModelScopes.scopeOf(owner))

        hottestFlow.b.collect(
            EventCollector(17, owner)
        )
    }
}
