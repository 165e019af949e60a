package app.keys

/** A selected row of the downloading list: the episode (videoIndex) of the video (videoId). */
data class SelectionKey(val videoIndex: Int, val videoId: Int)
