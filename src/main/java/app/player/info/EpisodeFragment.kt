package app.player.info

/** The episode grid scene under the name ClickHandler, ProgressHandler and ProgressCollector use. */
typealias EpisodeFragment = VideoScene
