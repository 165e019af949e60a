/*
 * Picks among three list view models by kind: 0 gives AllViewModel, 1 gives NewsViewModel, and any
 * other value, negatives included, gives StateFlowViewModel. create builds the model only when the
 * requested class is that model or a supertype of it, and otherwise throws
 * IllegalArgumentException.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.repository.ContentRepository;
import top.calmetra.talnotia.fragment.viewmodel.AllViewModel;
import top.calmetra.talnotia.fragment.viewmodel.NewsViewModel;

public final class ListViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final ContentRepository repository;

    /**
     * Every model here takes the same content repository.
     */
    public ListViewModelFactory(ContentRepository repository2, int i) {
        this.kind = i;
        this.repository = repository2;
    }

    @Override
    public ViewModel create(Class cls) {
        // kind is final, so one factory always yields the same model type; a second model type
        // needs a second factory.
        switch (this.kind) {
            case 0:
                if (cls.isAssignableFrom(AllViewModel.class)) {
                    return new AllViewModel(this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            case 1:
                // For kind 1, asking for AllViewModel throws, even though AllViewModel takes the
                // same repository.
                if (cls.isAssignableFrom(NewsViewModel.class)) {
                    return new NewsViewModel(this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
            default:
                if (cls.isAssignableFrom(StateFlowViewModel.class)) {
                    return new StateFlowViewModel(this.repository);
                }
                throw new IllegalArgumentException("Unknown ViewModel class".toString());
        }
    }
}
