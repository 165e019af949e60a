package model

/** An event of the danmaku source of the playing video (VideoViewModel.eventFlow). */
sealed interface DanmakuEvent
