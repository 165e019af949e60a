/*
 * Holds 25 ViewModelSupplier fields. Each is bound to the same ConverterFactory and to a fixed
 * index from 0 to 24, and that index decides which ViewModel its get call builds.
 * getHiltViewModelMap hands this component to ViewModelMap.providers to get the class-to-provider
 * map. getHiltViewModelAssistedMap always returns an empty map.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import generated.ViewModelFactoryComponent;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import viewmodel.GeneratedViewModelComponent;

/** 视图模型 */
public final class ViewModelComponentImpl implements GeneratedViewModelComponent, ViewModelFactoryComponent {
    /**
     * Each field is assigned once in the constructor, and all of them share the same ConverterFactory.
     */
    public final ViewModelSupplier allViewModelProvider;
    public final ViewModelSupplier collectInfoViewModelProvider;
    public final ViewModelSupplier collectViewModelProvider;
    public final ViewModelSupplier commentViewModelProvider;
    public final ViewModelSupplier discoverViewModelProvider;
    public final ViewModelSupplier historyViewModelProvider;
    public final ViewModelSupplier homeViewModelProvider;
    public final ViewModelSupplier localViewModelProvider;
    public final ViewModelSupplier loginViewModelProvider;
    public final ViewModelSupplier meViewModelProvider;
    public final ViewModelSupplier navInfoViewModelProvider;
    public final ViewModelSupplier newsViewModelProvider;
    public final ViewModelSupplier playerViewModelProvider;
    public final ViewModelSupplier profileViewModelProvider;
    public final ViewModelSupplier rankInfoViewModelProvider;
    public final ViewModelSupplier rankViewModelProvider;
    public final ViewModelSupplier runViewModelProvider;
    public final ViewModelSupplier searchHotViewModelProvider;
    public final ViewModelSupplier searchViewModelProvider;
    public final ViewModelSupplier settingViewModelProvider;
    public final ViewModelSupplier sourceViewModelProvider;
    public final ViewModelSupplier splashViewModelProvider;
    public final ViewModelSupplier videoInfoViewModelProvider;
    public final ViewModelSupplier videoViewModelProvider;
    public final ViewModelSupplier weeklyInfoViewModelProvider;

    /**
     * Suppliers only store the factory and the index, so no ViewModel or store is created here;
     * each one is built later, when a supplier's get is called.
     */
    public ViewModelComponentImpl(ConverterFactory component, ViewModelModule module) {
        // Each index must match a switch case in ViewModelSupplier.get: for example index 12
        // builds PlayerViewModel. Renumbering or swapping two lines here silently changes which
        // ViewModel a field produces, with no compile error.
        allViewModelProvider = new ViewModelSupplier(component, 0);
        collectInfoViewModelProvider = new ViewModelSupplier(component, 1);
        collectViewModelProvider = new ViewModelSupplier(component, 2);
        commentViewModelProvider = new ViewModelSupplier(component, 3);
        discoverViewModelProvider = new ViewModelSupplier(component, 4);
        historyViewModelProvider = new ViewModelSupplier(component, 5);
        homeViewModelProvider = new ViewModelSupplier(component, 6);
        localViewModelProvider = new ViewModelSupplier(component, 7);
        loginViewModelProvider = new ViewModelSupplier(component, 8);
        meViewModelProvider = new ViewModelSupplier(component, 9);
        navInfoViewModelProvider = new ViewModelSupplier(component, 10);
        newsViewModelProvider = new ViewModelSupplier(component, 11);
        playerViewModelProvider = new ViewModelSupplier(component, 12);
        profileViewModelProvider = new ViewModelSupplier(component, 13);
        rankInfoViewModelProvider = new ViewModelSupplier(component, 14);
        rankViewModelProvider = new ViewModelSupplier(component, 15);
        runViewModelProvider = new ViewModelSupplier(component, 16);
        searchHotViewModelProvider = new ViewModelSupplier(component, 17);
        searchViewModelProvider = new ViewModelSupplier(component, 18);
        settingViewModelProvider = new ViewModelSupplier(component, 19);
        sourceViewModelProvider = new ViewModelSupplier(component, 20);
        splashViewModelProvider = new ViewModelSupplier(component, 21);
        videoInfoViewModelProvider = new ViewModelSupplier(component, 22);
        videoViewModelProvider = new ViewModelSupplier(component, 23);
        // 24 is the highest case the supplier's switch handles; any index above it reaches the
        // default branch and throws AssertionError on the first get, not at construction.
        weeklyInfoViewModelProvider = new ViewModelSupplier(component, 24);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Passes this component to ViewModelMap.providers on every call; nothing is cached in this
        // class, so any reuse of the map is up to that method.
        return ViewModelMap.providers(this);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is immutable, so a caller that tries to put an assisted entry into
        // it gets UnsupportedOperationException.
        return Collections.emptyMap();
    }
}
