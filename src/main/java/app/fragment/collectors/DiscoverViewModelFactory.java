/*
 * Builds a DiscoverViewModel when kind is 0 and a SharedFlowViewModel for any other kind, both
 * from the same CommonStore. create throws IllegalArgumentException when the requested class is
 * neither the chosen model nor a supertype of it.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.repository.CommonStore;
import top.calmetra.talnotia.fragment.viewmodel.DiscoverViewModel;

public final class DiscoverViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final CommonStore repository;

    /**
     * The parameter named appPreferences is a CommonStore and is kept as repository.
     */
    public DiscoverViewModelFactory(CommonStore appPreferences, int i) {
        this.kind = i;
        this.repository = appPreferences;
    }

    @Override
    public ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                if (cls.isAssignableFrom(DiscoverViewModel.class)) {
                    return new DiscoverViewModel(this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            default:
                // Every kind but 0, negatives included, ends up here.
                if (cls.isAssignableFrom(SharedFlowViewModel.class)) {
                    return new SharedFlowViewModel(this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
        }
    }
}
