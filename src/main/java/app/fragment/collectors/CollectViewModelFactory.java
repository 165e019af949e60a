/*
 * Builds one of four view models for ViewModelProvider from a dependency, a store and
 * AppPreferences held in fields, with kind choosing the model. create checks the requested class
 * against the model for that kind and throws IllegalArgumentException when it does not fit. The
 * untyped dependency and store are cast to the types the model needs only after that check passes.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.repository.Cancelable;
import app.api.DanmakuApi;
import app.di.CollectDataSource;
import app.di.CommentDataSource;
import app.paging.SearchPagingSource;
import app.prefs.AppPreferences;
import top.calmetra.talnotia.fragment.viewmodel.CollectInfoViewModel;
import top.calmetra.talnotia.fragment.viewmodel.HistoryViewModel;
import top.calmetra.talnotia.player.scene.viewmodel.CommentViewModel;
import app.comment2.CommentPlayerViewModel;

/**
 * kind picks the model and the types dependency and store must have. 0 needs CollectDataSource and
 * Cancelable, 1 SearchPagingSource and Cancelable, 2 CommentDataSource and DanmakuApi, and any
 * other value CommentDataSource and DanmakuApi.
 */
public final class CollectViewModelFactory implements ViewModelProvider.Factory {
    public final Object dependency;
    public final int kind;
    public final AppPreferences repository;
    public final Object store;

    /**
     * Arguments come as dependency, preferences, store, then kind. The other constructor fills the
     * same fields with the store before the preferences.
     */
    public CollectViewModelFactory(Object obj, AppPreferences appPreferences, Object obj2, int i) {
        this.kind = i;
        this.dependency = obj;
        this.repository = appPreferences;
        this.store = obj2;
    }

    @Override
    public ViewModel create(Class cls) {
        // isAssignableFrom passes when cls is the model's class or one of its supertypes. So kind
        // 0 asked for ViewModel.class yields a CollectInfoViewModel, while kind 0 asked for
        // HistoryViewModel throws.
        switch (this.kind) {
            case 0:
                if (cls.isAssignableFrom(CollectInfoViewModel.class)) {
                    // A dependency or store of the wrong type fails here with ClassCastException,
                    // not when the factory is built.
                    return new CollectInfoViewModel((CollectDataSource) this.dependency, (Cancelable) this.store, this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            case 1:
                if (cls.isAssignableFrom(HistoryViewModel.class)) {
                    return new HistoryViewModel((SearchPagingSource) this.dependency, this.repository, (Cancelable) this.store);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            case 2:
                if (cls.isAssignableFrom(app.comment2.CommentPlayerViewModel.class)) {
                    // CommentPlayerViewModel takes the DanmakuApi before the preferences; the
                    // default branch passes the same three values with the preferences second.
                    return new CommentPlayerViewModel((CommentDataSource) this.dependency, (DanmakuApi) this.store, this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            default:
                if (cls.isAssignableFrom(CommentViewModel.class)) {
                    return new CommentViewModel((CommentDataSource) this.dependency, this.repository, (DanmakuApi) this.store);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
        }
    }

    /**
     * Same fields as the first constructor, but the store comes before the AppPreferences.
     */
    public CollectViewModelFactory(Object obj, Object obj2, AppPreferences appPreferences, int i) {
        this.kind = i;
        this.dependency = obj;
        this.store = obj2;
        this.repository = appPreferences;
    }
}
