package app.fragment

import app.common.ViewModelFactoryEntryPoint
import app.fragment.collectors.DiscoverViewModelFactory

/**
 * Supplies the discover factory to DiscoverFragment's viewModels delegate.
 */
object DiscoverFactoryRef : (ViewModelFactoryEntryPoint) -> DiscoverViewModelFactory {
    override fun invoke(entryPoint: ViewModelFactoryEntryPoint): DiscoverViewModelFactory =
        entryPoint.getDiscoverViewModelFactory()
}
