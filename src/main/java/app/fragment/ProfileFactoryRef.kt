package app.fragment

import app.common.ViewModelFactoryEntryPoint
import app.fragment.collectors.ProfileViewModelFactory

object ProfileFactoryRef : (ViewModelFactoryEntryPoint) -> ProfileViewModelFactory {
    /**
     * Supplies the profile factory to the profile view model delegate.
     */
    override fun invoke(entryPoint: ViewModelFactoryEntryPoint): ProfileViewModelFactory =
        entryPoint.getProfileViewModelFactory()
}
