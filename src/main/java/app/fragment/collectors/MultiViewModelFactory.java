/*
 * Makes one of four single-dependency view models for ViewModelProvider. The constructor stores
 * kind and an untyped dependency without any check. create casts the dependency only once the
 * requested class matches. As a result, a dependency of the wrong type surfaces as
 * ClassCastException at the first create, and a class mismatch surfaces as
 * IllegalArgumentException.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.di.NavDataSource;
import app.di.RankDataSource;
import app.prefs.AppPreferences;
import app.repository.RankStore;
import repository.Repository;
import top.calmetra.talnotia.fragment.viewmodel.NavInfoViewModel;
import top.calmetra.talnotia.fragment.viewmodel.RankViewModel;
import top.calmetra.talnotia.scene.download.SourceViewModel;

/**
 * kind picks the model and the type dependency must have: 0 needs NavDataSource, 1 RankStore,
 * 2 RankDataSource, and any other value, negatives included, Repository.
 */
public final class MultiViewModelFactory implements ViewModelProvider.Factory {
    public final Object dependency;
    public final int kind;

    /**
     * Takes kind first, then the dependency, the reverse of ListViewModelFactory and
     * DiscoverViewModelFactory.
     */
    public MultiViewModelFactory(int i, Object obj) {
        this.kind = i;
        this.dependency = obj;
    }

    @Override
    public ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                if (cls.isAssignableFrom(NavInfoViewModel.class)) {
                    return new NavInfoViewModel((NavDataSource) this.dependency);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            case 1:
                if (cls.isAssignableFrom(RankViewModel.class)) {
                    return new RankViewModel((RankStore) this.dependency);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            case 2:
                // For example, kind 2 given a RankStore passes the class check for
                // CachedStateViewModel, then throws ClassCastException unless that object is also
                // a RankDataSource.
                if (cls.isAssignableFrom(CachedStateViewModel.class)) {
                    return new CachedStateViewModel((RankDataSource) this.dependency);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            default:
                if (cls.isAssignableFrom(SourceViewModel.class)) {
                    return new SourceViewModel((Repository) this.dependency);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
        }
    }
}
