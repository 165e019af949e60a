package download

/**
 * The download manager the player activities are given (they resume every paused download when
 * they start): the app's DownloadManager2 under the name those activities use.
 */
typealias VideoDownloadDispatcher = app.download.manager.DownloadManager2
