package model

/** A message the comment tab shows (a toast text such as "发送成功"). */
typealias CommentEvent = String
