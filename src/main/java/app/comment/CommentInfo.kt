package app.comment

/**
 * The comment a row was clicked on, as the replies drawer takes it (its arguments
 * parent_comment_nickname, _content, _id, _user_portrait and _time).
 */
data class CommentInfo(
    val nickname: String,
    val content: String,
    val id: Int,
    val userPortrait: String,
    val time: Long,
)
