/*
 * Lists the view models the component can build, keyed by class, in two maps that hold the same
 * twenty-five keys in the same order, sorted by simple class name. keys() gives only a flag per
 * class and needs no component; providers() needs one ViewModelComponentImpl and pairs each class
 * with that component's provider field. The two methods do not call each other, so they must be
 * kept in step: adding, removing or renaming a view model means changing both lists.
 */
package app.di;

import androidx.lifecycle.ViewModel;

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

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view models Hilt's factory may build, keyed by class: the keys for the activity's factory
 * and, for one view-model component, the provider of each (ids 0 to 24 of ViewModelSupplier).
 */
public final class ViewModelMap {
    /**
     * Private, so the class is used only through its two static methods.
     */
    private ViewModelMap() {
    }

    /** Every key maps to true: each view model here is built by the component, none through the default factory. */
    public static Map<Class<?>, Boolean> keys() {
        // A LinkedHashMap keeps insertion order, so iterating the result follows the put calls
        // below; a new map is built on every call, so changing one result leaves later calls
        // unaffected.
        LinkedHashMap<Class<?>, Boolean> keys = new LinkedHashMap<>();
        // Keep this list and the one in providers() alike line for line, so both maps hold the
        // same keys.
        keys.put(AllViewModel.class, Boolean.TRUE);
        keys.put(CollectInfoViewModel.class, Boolean.TRUE);
        keys.put(CollectViewModel.class, Boolean.TRUE);
        keys.put(CommentViewModel.class, Boolean.TRUE);
        keys.put(DiscoverViewModel.class, Boolean.TRUE);
        keys.put(HistoryViewModel.class, Boolean.TRUE);
        keys.put(HomeViewModel.class, Boolean.TRUE);
        keys.put(LocalViewModel.class, Boolean.TRUE);
        keys.put(LoginViewModel.class, Boolean.TRUE);
        keys.put(MeViewModel.class, Boolean.TRUE);
        keys.put(NavInfoViewModel.class, Boolean.TRUE);
        keys.put(NewsViewModel.class, Boolean.TRUE);
        keys.put(PlayerViewModel.class, Boolean.TRUE);
        keys.put(ProfileViewModel.class, Boolean.TRUE);
        keys.put(RankInfoViewModel.class, Boolean.TRUE);
        keys.put(RankViewModel.class, Boolean.TRUE);
        keys.put(RunViewModel.class, Boolean.TRUE);
        keys.put(SearchHotViewModel.class, Boolean.TRUE);
        keys.put(SearchViewModel.class, Boolean.TRUE);
        keys.put(SettingViewModel.class, Boolean.TRUE);
        keys.put(SourceViewModel.class, Boolean.TRUE);
        keys.put(SplashViewModel.class, Boolean.TRUE);
        keys.put(VideoInfoViewModel.class, Boolean.TRUE);
        keys.put(VideoViewModel.class, Boolean.TRUE);
        keys.put(WeeklyInfoViewModel.class, Boolean.TRUE);
        // Every value is Boolean.TRUE, so a lookup tells only whether a class is present: get
        // returns TRUE for the 25 classes above and null for any other class.
        return keys;
    }

    /**
     * Raw map types let provider fields of different element types go in under one value type;
     * returning the raw map as Map<Class<?>, Provider<ViewModel>> is the unchecked conversion
     * suppressed here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map<Class<?>, Provider<ViewModel>> providers(ViewModelComponentImpl component) {
        // Only the Provider objects are stored; no view model is built until a caller calls get()
        // on one.
        LinkedHashMap providers = new LinkedHashMap();
        // For example, looking up AllViewModel.class in the returned map yields
        // component.allViewModelProvider, the provider of that model for this one component.
        providers.put(AllViewModel.class, component.allViewModelProvider);
        providers.put(CollectInfoViewModel.class, component.collectInfoViewModelProvider);
        providers.put(CollectViewModel.class, component.collectViewModelProvider);
        providers.put(CommentViewModel.class, component.commentViewModelProvider);
        providers.put(DiscoverViewModel.class, component.discoverViewModelProvider);
        providers.put(HistoryViewModel.class, component.historyViewModelProvider);
        providers.put(HomeViewModel.class, component.homeViewModelProvider);
        providers.put(LocalViewModel.class, component.localViewModelProvider);
        providers.put(LoginViewModel.class, component.loginViewModelProvider);
        providers.put(MeViewModel.class, component.meViewModelProvider);
        providers.put(NavInfoViewModel.class, component.navInfoViewModelProvider);
        providers.put(NewsViewModel.class, component.newsViewModelProvider);
        providers.put(PlayerViewModel.class, component.playerViewModelProvider);
        providers.put(ProfileViewModel.class, component.profileViewModelProvider);
        providers.put(RankInfoViewModel.class, component.rankInfoViewModelProvider);
        providers.put(RankViewModel.class, component.rankViewModelProvider);
        providers.put(RunViewModel.class, component.runViewModelProvider);
        providers.put(SearchHotViewModel.class, component.searchHotViewModelProvider);
        providers.put(SearchViewModel.class, component.searchViewModelProvider);
        providers.put(SettingViewModel.class, component.settingViewModelProvider);
        providers.put(SourceViewModel.class, component.sourceViewModelProvider);
        providers.put(SplashViewModel.class, component.splashViewModelProvider);
        providers.put(VideoInfoViewModel.class, component.videoInfoViewModelProvider);
        providers.put(VideoViewModel.class, component.videoViewModelProvider);
        // Last of the 25 entries, matching the last key in keys().
        providers.put(WeeklyInfoViewModel.class, component.weeklyInfoViewModelProvider);
        // The map is tied to the component passed in, so each view-model component gets its own
        // map of its own providers.
        return providers;
    }
}
