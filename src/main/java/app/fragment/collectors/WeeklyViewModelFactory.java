/*
 * Builds a CollectViewModel for kind 0 and a WeeklyInfoViewModel for any other kind, both from one
 * repository. create throws IllegalArgumentException when the requested class is neither that
 * model nor a supertype of it.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.api.DanmakuApi;
import app.repository.CollectRepository;
import top.calmetra.talnotia.fragment.viewmodel.CollectViewModel;
import top.calmetra.talnotia.fragment.viewmodel.WeeklyInfoViewModel;

public final class WeeklyViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    /**
     * Declared as DanmakuApi even though the constructor takes a CollectRepository. The assignment
     * compiles, so a CollectRepository is a DanmakuApi.
     */
    public final DanmakuApi repository;

    public WeeklyViewModelFactory(CollectRepository collectRepository, int i) {
        this.kind = i;
        this.repository = collectRepository;
    }

    @Override
    public ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                if (cls.isAssignableFrom(CollectViewModel.class)) {
                    return new CollectViewModel(this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            default:
                if (cls.isAssignableFrom(WeeklyInfoViewModel.class)) {
                    return new WeeklyInfoViewModel(this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
        }
    }
}
