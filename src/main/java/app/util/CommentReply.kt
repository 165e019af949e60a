package app.util

/** The comment whose replies drawer the player opens (PlayerEventCollector): the comment tab's CommentInfo. */
typealias CommentReply = app.comment.CommentInfo
