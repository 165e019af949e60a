package app.fragment

import app.di.FactoryEntryPoint
import top.calmetra.talnotia.fragment.viewmodel.WeeklyInfoViewModelFactory

/**
 * Reference to [FactoryEntryPoint.getWeeklyInfoViewModelFactory].
 */
object FactoryPropertyRef : (FactoryEntryPoint) -> WeeklyInfoViewModelFactory {

    /**
     * A stateless object, so one instance can serve every caller.
     */
    override fun invoke(entryPoint: FactoryEntryPoint): WeeklyInfoViewModelFactory {
        return entryPoint.getWeeklyInfoViewModelFactory()
    }
}
