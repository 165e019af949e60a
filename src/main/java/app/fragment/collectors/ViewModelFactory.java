/*
 * Creates view models from two untyped dependencies selected by kind, casting them only inside
 * create.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.repository.ContentRepository;
import app.db.dao.DownloadDao;
import app.db.dao.PlayerEngine;
import app.player.video.PlayerViewModel;
import app.repository.CommonStore;
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel;

/**
 * Kind 0 builds HomeViewModel from ContentRepository and CommonStore; any other kind builds
 * PlayerViewModel from PlayerEngine and DownloadDao.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    /**
     * The types these slots need depend on kind. Passing them in the wrong order fails with a
     * ClassCastException when create runs, not at construction.
     */
    public final Object first;
    public final Object second;

    @Override
    public final ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                // Also succeeds for any supertype of HomeViewModel, such as ViewModel.class; other
                // classes throw.
                if (cls.isAssignableFrom(HomeViewModel.class)) {
                    return new HomeViewModel((ContentRepository) this.first, (CommonStore) this.second);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            default:
                if (cls.isAssignableFrom(PlayerViewModel.class)) {
                    return new PlayerViewModel((PlayerEngine) this.first, (DownloadDao) this.second);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
        }
    }

    public ViewModelFactory(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
