/*
 * Hands a ViewModelProvider the five dependencies a VideoViewModel needs and builds one on each
 * create call that asks for a compatible class.
 */
package app.player.jobs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.repository.CollectRepository;
import app.db.dao.PlayerEngine;
import app.repository.Cancelable;
import app.history.repo.HistoryRepository;
import app.prefs.AppPreferences;
import top.calmetra.talnotia.player.VideoViewModel;

public final class VideoViewModelFactory implements ViewModelProvider.Factory {
    public final CollectRepository repository;
    public final Cancelable api;
    public final AppPreferences dao;
    public final PlayerEngine cache;
    public final HistoryRepository player;

    public VideoViewModelFactory(CollectRepository repository, Cancelable api, AppPreferences dao, PlayerEngine cache, HistoryRepository player) {
        this.repository = repository;
        this.api = api;
        this.dao = dao;
        this.cache = cache;
        this.player = player;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom also accepts a supertype, so a request for ViewModel.class itself gets
        // a VideoViewModel, while an unrelated class falls through to the exception.
        if (modelClass.isAssignableFrom(VideoViewModel.class)) {
            // Arguments follow the constructor's order; the field names dao, cache and player do
            // not match their types, so pass them by position, not by name.
            return new VideoViewModel(repository, api, dao, cache, player);
        }
        throw new IllegalArgumentException("Unknown ViewModel class".toString());
    }
}
