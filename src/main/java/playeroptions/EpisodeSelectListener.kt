package playeroptions

/** The select listener of the local player's episode grid: app.video.ui.SelectionListener (kind 1). */
typealias EpisodeSelectListener = app.video.ui.SelectionListener
