/*
 * Builds either a MeViewModel or a VideoInfoViewModel from one source object, AppPreferences, a
 * MediaRepository and a CommonStore, held in fields that both constructors fill. create checks the
 * requested class against the model for kind and throws IllegalArgumentException when it does not
 * match.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.repository.Cancelable;
import app.api.DanmakuApi;
import app.media.MediaRepository;
import app.prefs.AppPreferences;
import app.repository.CollectRepository;
import app.repository.CommonStore;
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel;
import top.calmetra.talnotia.player.scene.viewmodel.VideoInfoViewModel;

/**
 * kind is fixed by which constructor ran. The Cancelable (user repository) one builds MeViewModel (kind 0), and the
 * CollectRepository one builds VideoInfoViewModel (kind 1).
 */
public final class MeViewModelFactory implements ViewModelProvider.Factory {
    public final AppPreferences cache;
    public final int kind;
    public final MediaRepository store;
    public final CommonStore repository;
    /**
     * Typed Object because it holds either a Cancelable or a CollectRepository; create casts it
     * back according to kind.
     */
    public final Object source;

    /**
     * appPreferences becomes cache and appPreferences2, a CommonStore, becomes repository.
     */
    public MeViewModelFactory(Cancelable taskStore, AppPreferences appPreferences, MediaRepository mediaRepository, CommonStore appPreferences2) {
        this.kind = 0;
        this.source = taskStore;
        this.cache = appPreferences;
        this.store = mediaRepository;
        this.repository = appPreferences2;
    }

    @Override
    public ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                if (cls.isAssignableFrom(MeViewModel.class)) {
                    // MeViewModel takes the cache before the store and the CommonStore;
                    // VideoInfoViewModel below takes the CommonStore first.
                    return new MeViewModel((Cancelable) this.source, this.cache, this.store, this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            default:
                if (cls.isAssignableFrom(VideoInfoViewModel.class)) {
                    // The CollectRepository in source is cast to DanmakuApi.
                    // WeeklyViewModelFactory assigns a CollectRepository straight to a DanmakuApi
                    // field, so the cast holds for what the kind 1 constructor stored.
                    return new VideoInfoViewModel((DanmakuApi) this.source, this.repository, this.cache, this.store);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
        }
    }

    /**
     * Here the common store comes before the AppPreferences (cache), the reverse of the other
     * constructor's order.
     */
    public MeViewModelFactory(CollectRepository collectRepository, CommonStore appPreferences, AppPreferences appPreferences2, MediaRepository mediaRepository) {
        this.kind = 1;
        this.source = collectRepository;
        this.repository = appPreferences;
        this.cache = appPreferences2;
        this.store = mediaRepository;
    }
}
