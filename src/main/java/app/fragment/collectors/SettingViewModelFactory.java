/*
 * Creates a SettingViewModel for kind 0, or a NavInfoStore for any other kind, from one
 * AppPreferences instance. It throws IllegalArgumentException when the requested class is neither
 * the target class nor one of its supertypes.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.prefs.AppPreferences;
import top.calmetra.talnotia.fragment.viewmodel.SettingViewModel;

public final class SettingViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final AppPreferences repository;

    /**
     * The caller passes the kind directly, and every value other than 0 builds NavInfoStore.
     */
    public SettingViewModelFactory(AppPreferences repository, int i) {
        this.kind = i;
        this.repository = repository;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                if (cls.isAssignableFrom(SettingViewModel.class)) {
                    return new SettingViewModel(this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            default:
                if (cls.isAssignableFrom(NavInfoStore.class)) {
                    return new NavInfoStore(this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
        }
    }
}
