package top.calmetra.talnotia.scene.download;

import androidx.lifecycle.ViewModel;

import repository.Repository;

/**
 * Holds the repository passed in; the final field is never reassigned.
 */
public final class SourceViewModel extends ViewModel {
    public final Repository repository;

    /** Where the episode screen sends the episodes to delete, as (videoId, episode) pairs. */
    public final app.download.manager.DeleteRequests deleteRequests;

    public SourceViewModel(Repository repository) {
        this.repository = repository;
        this.deleteRequests = new app.download.manager.DeleteRequests(repository.manager);
    }
}
