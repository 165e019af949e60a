/*
 * Builds a view model that needs AppPreferences and a Cancelable, choosing the model by kind.
 * create throws IllegalArgumentException when the requested class is neither that model nor one of
 * its supertypes.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.repository.Cancelable;
import app.prefs.AppPreferences;
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel;

/**
 * kind 0 builds ProfileViewModel and any other value SharedSearchViewModel. Both get the same
 * AppPreferences and the user repository.
 */
public final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    public final Cancelable dependency;
    public final int kind;
    public final AppPreferences repository;

    /**
     * Takes kind first, then the preferences, then the Cancelable.
     */
    public ProfileViewModelFactory(int i, AppPreferences appPreferences, Cancelable cancelable) {
        this.kind = i;
        this.dependency = cancelable;
        this.repository = appPreferences;
    }

    @Override
    public ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                if (cls.isAssignableFrom(ProfileViewModel.class)) {
                    // Both models receive the preferences before the Cancelable.
                    return new ProfileViewModel(this.repository, this.dependency);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            default:
                // Negative kinds also land here.
                if (cls.isAssignableFrom(SharedSearchViewModel.class)) {
                    return new SharedSearchViewModel(this.repository, this.dependency);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
        }
    }
}
