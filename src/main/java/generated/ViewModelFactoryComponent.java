package generated;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** The view-model component as Hilt's view-model factory reads it: the map of view-model providers. */
public interface ViewModelFactoryComponent extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
