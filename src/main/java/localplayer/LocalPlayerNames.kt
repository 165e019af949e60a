package localplayer

/** The local player's playback view model (play state, fullscreen, controls, speed, scale). */
typealias PlaybackViewModel = app.player.video.PlayerViewModel3

/** The local player's episode view model (the downloaded episodes of one video). */
typealias DownloadVideoViewModel = app.player.video.PlayerViewModel

/** Takes the factory of the episode view model from the app's component. */
typealias DownloadViewModelInitializer = app.player.video.LocalPlayerFactoryRef

/** Takes the factory of the playback view model from the app's component. */
typealias PlaybackViewModelInitializer = app.player.video.VideoPlayerFactoryRef

/** Reads the time bar's dragging state (DefaultTimeBar's private field). */
typealias ScrubbingFieldProvider = app.player.video.TimeBarFieldAccessor
