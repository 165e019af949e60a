package top.calmetra.talnotia.scene.download;

import androidx.lifecycle.ViewModel;

import repository.Repository;

/**
 * Holds the repository passed in; the final field is never reassigned.
 */
public final class SourceViewModel extends ViewModel {
    public final Repository repository;

    public SourceViewModel(Repository repository) {
        this.repository = repository;
    }
}
