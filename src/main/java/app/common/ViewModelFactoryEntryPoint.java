package app.common;

import app.di.ConverterFactory;
import app.fragment.collectors.ProfileViewModelFactory;

/**
 * The entry point that hands screens their view-model factories (Hilt's generated entry-point
 * interface; {@link ConverterFactory} implements it).
 */
public interface ViewModelFactoryEntryPoint {
    /** The profile screens' factory (kind 0: ProfileViewModel) over the user repository and store. */
    default ProfileViewModelFactory getProfileViewModelFactory() {
        ConverterFactory component = (ConverterFactory) this;
        return new ProfileViewModelFactory(0, component.preferenceStore(), component.userRepository());
    }
}
