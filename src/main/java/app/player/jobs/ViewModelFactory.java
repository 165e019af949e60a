/*
 * Builds player view models that share one Repository; kind 0 produces PlayerViewModel and any
 * other value produces PlayerViewModel3. The requested class must be the produced class or one of
 * its supertypes, so a request for ViewModel.class passes, while an unrelated class throws
 * IllegalArgumentException.
 */
package app.player.jobs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.player.video.PlayerViewModel3;
import app.storage.Repository;
import top.calmetra.talnotia.player.PlayerViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final int kind;
    public final Repository repository;

    public ViewModelFactory(Repository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final ViewModel create(Class cls) {
        var kind = this.kind;
        var repository = this.repository;
        switch (kind) {
            case 0:
                if (!cls.isAssignableFrom(PlayerViewModel.class))
                    throw new IllegalArgumentException("Unknown ViewModel class".toString());
                return new PlayerViewModel(repository);
            default:
                if (!cls.isAssignableFrom(PlayerViewModel3.class))
                    throw new IllegalArgumentException("Unknown ViewModel class".toString());
                return new PlayerViewModel3(repository);
        }
    }
}
