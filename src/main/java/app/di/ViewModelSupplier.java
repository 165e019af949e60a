/*
 * Builds one ViewModel per call to get, picking the class by the integer id fixed at construction.
 * Each case gathers its dependencies from the shared ConverterFactory in one of three ways: static
 * methods such as videoApi, commonStore, contentSource and rankStore; instance methods such as
 * userRepository, preferenceStore, mediaRepository and downloadSource; or Provider fields read
 * through get. It then passes them to the ViewModel's constructor. Every case ends in a new
 * expression and nothing is cached, so each get call returns a fresh ViewModel.
 */
package app.di;

import app.paging.SearchPagingSource;
import provider.ObjectProvider;
import top.calmetra.talnotia.SplashViewModel;
import top.calmetra.talnotia.dialog.viewmodel.LoginViewModel;
import top.calmetra.talnotia.fragment.viewmodel.AllViewModel;
import top.calmetra.talnotia.fragment.viewmodel.CollectInfoViewModel;
import top.calmetra.talnotia.fragment.viewmodel.CollectViewModel;
import top.calmetra.talnotia.fragment.viewmodel.DiscoverViewModel;
import top.calmetra.talnotia.fragment.viewmodel.HistoryViewModel;
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel;
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel;
import top.calmetra.talnotia.fragment.viewmodel.NavInfoViewModel;
import top.calmetra.talnotia.fragment.viewmodel.NewsViewModel;
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel;
import top.calmetra.talnotia.fragment.viewmodel.RankInfoViewModel;
import top.calmetra.talnotia.fragment.viewmodel.RankViewModel;
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel;
import top.calmetra.talnotia.fragment.viewmodel.SearchViewModel;
import top.calmetra.talnotia.fragment.viewmodel.SettingViewModel;
import top.calmetra.talnotia.fragment.viewmodel.WeeklyInfoViewModel;
import top.calmetra.talnotia.player.PlayerViewModel;
import top.calmetra.talnotia.player.VideoViewModel;
import top.calmetra.talnotia.player.scene.viewmodel.CommentViewModel;
import top.calmetra.talnotia.player.scene.viewmodel.VideoInfoViewModel;
import top.calmetra.talnotia.scene.download.LocalViewModel;
import top.calmetra.talnotia.scene.download.RunViewModel;
import top.calmetra.talnotia.scene.download.SourceViewModel;

/**
 * Implementing ObjectProvider lets one class serve as all 25 ViewModel providers, told apart only
 * by id.
 */
public final class ViewModelSupplier implements ObjectProvider {
    public final ConverterFactory component;
    /**
     * Meaningful range is 0 to 24; being final, it cannot change after construction, so a supplier
     * always builds the same ViewModel class.
     */
    public final int id;

    public ViewModelSupplier(ConverterFactory component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object get() {
        final var component = this.component;
        final var index = this.id;
        // Example: a supplier built with id 15 calls ConverterFactory.rankStore and returns new
        // RankViewModel with that store, while one built with id 25 falls through to default.
        switch (index) {
            case 0 -> {
                var v = ConverterFactory.contentSource();
                return new AllViewModel(v);
            }
            case 1 -> {
                // Provider fields are read through get each time this case runs, so the store
                // passed in is whatever that provider returns on this call.
                var collectInfoStore = component.collectInfoStoreProvider.get();
                var viewModel = new CollectInfoViewModel(collectInfoStore, component.userRepository(), component.preferenceStore());
                return viewModel;
            }
            case 2 -> {
                var c = ConverterFactory.videoApi();
                return new CollectViewModel(c);
            }
            case 3 -> {
                var commentStore = component.commentStoreProvider.get();
                var viewModel = new CommentViewModel(commentStore, component.preferenceStore(), ConverterFactory.videoApi());
                return viewModel;
            }
            case 4 -> {
                var store = ConverterFactory.commonStore();
                return new DiscoverViewModel(store);
            }
            case 5 -> {
                var prefs = component.preferenceStore();
                var downloadStore = component.userRepository();
                // The paging source gets its own preferenceStore and userRepository results, and
                // both methods are called again for the ViewModel's arguments. HistoryViewModel
                // therefore reaches those dependencies twice, once inside the paging source and
                // once directly.
                var paging = new SearchPagingSource(prefs, downloadStore);
                var historyPrefs = component.preferenceStore();
                var userRepository = component.userRepository();
                return new HistoryViewModel(paging, historyPrefs, userRepository);
            }
            case 6 -> {
                var app1 = ConverterFactory.contentSource();
                var prefs = ConverterFactory.commonStore();
                return new HomeViewModel(app1, prefs);
            }
            case 7 -> {
                // Cases 7 and 16 build LocalViewModel and RunViewModel from the same pair of
                // inputs: the downloadManagerProvider's get result and downloadSource.
                var manager = component.downloadManagerProvider.get();
                return new LocalViewModel(manager, component.downloadSource());
            }
            case 8 -> {
                final var store = component.userRepository();
                return new LoginViewModel(store);
            }
            case 9 -> {
                var userRepository = component.userRepository();
                var pref = component.preferenceStore();
                var mediaRepository = component.mediaRepository();
                var store = ConverterFactory.commonStore();
                return new MeViewModel(userRepository, pref, mediaRepository, store);
            }
            case 10 -> {
                var nav = component.navInfoStoreProvider.get();
                return new NavInfoViewModel(nav);
            }
            case 11 -> {
                var b = ConverterFactory.contentSource();
                return new NewsViewModel(b);
            }
            case 12 -> {
                var repo = component.playerSource();
                return new PlayerViewModel(repo);
            }
            case 13 -> {
                var v = component.userRepository();
                var i = component.preferenceStore();
                // Argument order differs from fetch order: ProfileViewModel takes the preference
                // store first and the user repository second.
                return new ProfileViewModel(i, v);
            }
            case 14 -> {
                ConverterFactory.rankStore();
                return new RankInfoViewModel();
            }
            case 15 -> {
                var store = ConverterFactory.rankStore();
                return new RankViewModel(store);
            }
            case 16 -> {
                var manager = component.downloadManagerProvider.get();
                return new RunViewModel(manager, component.downloadSource());
            }
            case 17 -> {
                var collectRepo = ConverterFactory.videoApi();
                var mediaRepository = component.mediaRepository();
                var store = ConverterFactory.commonStore();
                return new SearchHotViewModel(collectRepo, mediaRepository, store);
            }
            case 18 -> {
                var c = ConverterFactory.videoApi();
                ConverterFactory.commonStore();
                var mediaRepository = component.mediaRepository();
                return new SearchViewModel(c, mediaRepository);
            }
            case 19 -> {
                var pref = component.preferenceStore();
                return new SettingViewModel(pref);
            }
            case 20 -> {
                var v = component.downloadSource();
                return new SourceViewModel(v);
            }
            case 21 -> {
                var store = ConverterFactory.commonStore();
                return new SplashViewModel(store);
            }
            case 22 -> {
                var c = ConverterFactory.videoApi();
                var store = ConverterFactory.commonStore();
                var pref = component.preferenceStore();
                var mediaRepository = component.mediaRepository();
                return new VideoInfoViewModel(c, store, pref, mediaRepository);
            }
            case 23 -> {
                var c = ConverterFactory.videoApi();
                var downloadStore = component.userRepository();
                var pref = component.preferenceStore();
                // The only case that draws on two Provider fields, playerEngineProvider and
                // playerRecordStoreProvider, together with the static video API and the instance
                // stores.
                var playerEngine = component.playerEngineProvider.get();
                var playerRecordStore = component.playerRecordStoreProvider.get();
                return new VideoViewModel(c, downloadStore, pref, playerEngine, playerRecordStore);
            }
            case 24 -> {
                var c = ConverterFactory.videoApi();
                return new WeeklyInfoViewModel(c);
            }
            // The constructor does not check the range, so an id outside 0 to 24 only fails here,
            // at get time, with an AssertionError carrying the id.
            default -> throw new AssertionError(index);
        }
    }
}
