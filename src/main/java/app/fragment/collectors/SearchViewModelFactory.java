/*
 * Creates one of two search view models from the same three dependencies. The kind is fixed by
 * which constructor is used: the order DanmakuApi, MediaRepository, CommonStore gives kind 0, and
 * DanmakuApi, CommonStore, MediaRepository gives kind 1.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.api.DanmakuApi;
import app.repository.CommonStore;
import app.media.MediaRepository;
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel;
import top.calmetra.talnotia.fragment.viewmodel.SearchViewModel;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final MediaRepository hotRepository;
    public final DanmakuApi repository;
    public final CommonStore settings;

    public SearchViewModelFactory(DanmakuApi repository, MediaRepository hotRepository, CommonStore appPreferences) {
        this.kind = 0;
        this.repository = repository;
        this.hotRepository = hotRepository;
        this.settings = appPreferences;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                // isAssignableFrom accepts the model class or any supertype of it, so asking for
                // ViewModel.class also returns a SearchHotViewModel. Any unrelated class throws
                // IllegalArgumentException.
                if (cls.isAssignableFrom(SearchHotViewModel.class)) {
                    return new SearchHotViewModel(this.repository, this.hotRepository, this.settings);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            default:
                if (cls.isAssignableFrom(SearchViewModel.class)) {
                    // Kind 1 passes on only repository and hotRepository.
                    return new SearchViewModel(this.repository, this.hotRepository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
        }
    }

    public SearchViewModelFactory(DanmakuApi repository, CommonStore appPreferences, MediaRepository hotRepository) {
        this.kind = 1;
        this.repository = repository;
        this.settings = appPreferences;
        this.hotRepository = hotRepository;
    }
}
