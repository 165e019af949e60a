package app.player.jobs

/** What a failed request tells the user: the failure's own message, or its kind when it has none. */
val Throwable.userFriendlyMessage: String
    get() = message ?: javaClass.simpleName
