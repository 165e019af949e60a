package app.player.info

/** The download panel's close (0) and "downloads" (1) buttons: ClickActionListener. */
typealias PlaylistClickHandler = ClickActionListener

/** The download panel's download-all button: the notification permission request, then NotificationAction 10. */
class PlaylistModeAction(private val fragment: PlaylistFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(click: Unit) {
        NotificationPermissionRequest(fragment, null).invoke(click, null)
    }
}
