package app.player.info

/**
 * The info tab's favourite button (the binding's historyButton; FlowDispatcher 6 labels it
 * 收藏/取消收藏): each click toggles the favourite through PlayerInitializer (FavoriteToggleJob).
 */
class HistoryButtonAction(private val fragment: VideoInfoFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(click: Unit) {
        PlayerInitializer(fragment).run()
    }
}
