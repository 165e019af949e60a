package viewmodel;

import dagger.hilt.android.components.ViewModelComponent;

/** The view-model scoped component (Hilt's ViewModelComponent). */
public interface GeneratedViewModelComponent extends ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}
