package app.download.scene

/**
 * The factory of the local player's episode view model (kind 1: PlayerEngine and DownloadDao)
 * under the name the episode panel's provider gives it.
 */
typealias LocalViewModelFactory = app.fragment.collectors.ViewModelFactory
