package app.di;

import android.content.Context;

import app.ads.flipped.FlippedV1Impl;
import app.api.DanmakuApi;
import app.db.dao.PlayerEngine;
import app.download.manager.DownloadManager;
import app.download.notify.DownloadNotificationHandler;
import app.history.repo.HistoryRepository;
import app.media.MediaRepository;
import app.media.MediaServiceHub;
import app.prefs.AppPreferences;
import app.repository.Cancelable;
import app.repository.CollectRepository;
import app.repository.CommonStore;
import app.repository.ContentRepository;
import app.repository.RankStore;
import app.scene.compat.ViewUtils;
import app.storage.Repository;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.RetainedComponentBuilderEntryPoint;

import javax.inject.Provider;

import top.calmetra.talnotia.scene.download.dao.DownloadDatabase;
import top.calmetra.talnotia.scene.history.dao.HistoryDatabase;

/**
 * The application's singleton component (made once by TaggedHolder(22).createScene()): it holds
 * the modules it was built with and hands out the stores, databases and services the view models
 * and screens ask for, each singleton made on first use. Activities reach it through the retained
 * and activity components it builds.
 */
public final class ConverterFactory implements ApplicationEntryPoint, RetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        app.lifecycle.ChildCommentComponent, app.common.ViewModelFactoryEntryPoint, FactoryEntryPoint, AppEntryPoint {
    /** The application context module. */
    public final DownloadNotificationHandler applicationContextModule;
    public final MediaServiceHub mediaServiceHub;
    public final FlippedV1Impl flippedV1Impl;
    public final ViewUtils viewUtils;

    public final Provider<DownloadManager> downloadManagerProvider = new ComponentProvider<>(this, 0);
    public final Provider<PlayerEngine> playerEngineProvider = new ComponentProvider<>(this, 1);
    public final Provider<HistoryRepository> playerRecordStoreProvider = new ComponentProvider<>(this, 2);
    public final Provider<CollectDataSource> collectInfoStoreProvider = new ComponentProvider<>(this, 3);
    public final Provider<CommentDataSource> commentStoreProvider = new ComponentProvider<>(this, 4);
    public final Provider<NavDataSource> navInfoStoreProvider = new ComponentProvider<>(this, 5);

    private static final CommonStore COMMON_STORE = new CommonStore();
    private static final ContentRepository CONTENT_SOURCE = new ContentRepository();
    private static final DanmakuApi VIDEO_API = new CollectRepository();
    private static final RankStore RANK_STORE = new RankStore();

    private AppPreferences preferences;
    private Cancelable userRepository;
    private MediaRepository mediaRepository;
    private Repository playerSource;
    private repository.Repository downloadSource;
    private DownloadDatabase downloadDatabase;
    private HistoryDatabase historyDatabase;

    public ConverterFactory(DownloadNotificationHandler applicationContextModule, MediaServiceHub mediaServiceHub,
                            FlippedV1Impl flippedV1Impl, ViewUtils viewUtils) {
        this.applicationContextModule = applicationContextModule;
        this.mediaServiceHub = mediaServiceHub;
        this.flippedV1Impl = flippedV1Impl;
        this.viewUtils = viewUtils;
    }

    public Context context() {
        return applicationContextModule.context;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentImpl.Builder(this);
    }

    /** The server's common data (adverts, app config); needs no context, so one serves all. */
    public static CommonStore commonStore() {
        return COMMON_STORE;
    }

    /** The home screens' content (index/*); needs no context, so one serves all. */
    public static ContentRepository contentSource() {
        return CONTENT_SOURCE;
    }

    /** The video repository (video/*). */
    public static DanmakuApi videoApi() {
        return VIDEO_API;
    }

    /** The rank lists (rank/*). */
    public static RankStore rankStore() {
        return RANK_STORE;
    }

    /** The user repository (user/*) over the user store. */
    public synchronized Cancelable userRepository() {
        if (userRepository == null) {
            userRepository = new Cancelable(preferenceStore());
        }
        return userRepository;
    }

    /** The search history (DataStore search_history). */
    public synchronized MediaRepository mediaRepository() {
        if (mediaRepository == null) {
            mediaRepository = new MediaRepository(context());
        }
        return mediaRepository;
    }

    /** The offline downloads for the download screens, over the download manager. */
    public synchronized repository.Repository downloadSource() {
        if (downloadSource == null) {
            downloadSource = new repository.Repository(downloadManager2());
        }
        return downloadSource;
    }

    /** The player's settings (DataStore player_settings). */
    public synchronized Repository playerSource() {
        if (playerSource == null) {
            playerSource = new Repository(context());
        }
        return playerSource;
    }

    /** The user store (DataStore app_preferences). */
    public synchronized AppPreferences preferenceStore() {
        if (preferences == null) {
            preferences = new AppPreferences(context());
        }
        return preferences;
    }

    public synchronized DownloadDatabase downloadDatabase() {
        if (downloadDatabase == null) {
            downloadDatabase = DownloadDatabase.build(context());
        }
        return downloadDatabase;
    }

    public synchronized HistoryDatabase historyDatabase() {
        if (historyDatabase == null) {
            historyDatabase = HistoryDatabase.build(context());
        }
        return historyDatabase;
    }

    /**
     * The component's providers: id 0 the download state store, 1 the download tasks' DAO, 2 the
     * watch history, 3 the favourites, 4 the comments, 5 the category query. Each is made once and
     * then handed out again.
     */
    static final class ComponentProvider<T> implements Provider<T> {
        private final ConverterFactory component;
        private final int id;
        private volatile Object instance;

        ComponentProvider(ConverterFactory component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            Object result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = create();
                        instance = result;
                    }
                }
            }
            return (T) result;
        }

        private Object create() {
            switch (id) {
                case 0:
                    return new DownloadManager();
                case 1:
                    return component.downloadDatabase().taskDao();
                case 2:
                    return new HistoryRepository(component.historyDatabase());
                case 3:
                    return new CollectDataSource(component.userRepository());
                case 4:
                    return new CommentDataSource(videoApi(), component.preferenceStore());
                case 5:
                    return new NavDataSource(videoApi());
                default:
                    throw new AssertionError(id);
            }
        }
    }

    // data
    private app.download.manager.DownloadManager2 downloadManager2;

    /**
     * The download manager (Aria and the task tables), made on first use: it then syncs the stored
     * tasks with Aria and starts the download service while downloads run.
     */
    public synchronized app.download.manager.DownloadManager2 downloadManager2() {
        if (downloadManager2 == null) {
            downloadManager2 = new app.download.manager.DownloadManager2(
                    (top.calmetra.talnotia.MainApplication) context(), downloadDatabase().localDao(),
                    downloadDatabase().taskDao(), videoApi(),
                    new app.download.manager.DownloadListener(context()), downloadManagerProvider.get());
        }
        return downloadManager2;
    }

    // start: the view-model factories the screens take from the component (its entry points)
    /** The schedule page's factory (WeeklyInfoViewModel over the video repository). */
    public app.fragment.collectors.WeeklyViewModelFactory getWeeklyInfoViewModelFactory() {
        return new app.fragment.collectors.WeeklyViewModelFactory((CollectRepository) videoApi(), 1);
    }

    /** The discover page's factory (DiscoverViewModel over the common store). */
    public app.fragment.collectors.DiscoverViewModelFactory getDiscoverViewModelFactory() {
        return new app.fragment.collectors.DiscoverViewModelFactory(commonStore(), 0);
    }
}
