package app.player.video

/**
 * Plays episode [id] ([item]) of the local player's list: it becomes the selected one, the
 * previous/next buttons follow its place in the list, and its file path goes to the player.
 */
class PlayEpisodeJob(
    private val viewModel: PlayerViewModel2,
    private val item: TaskItem,
    private val id: Int,
) {
    operator fun invoke() {
        viewModel.selectedIndex = id
        val list = viewModel.taskListState.value
        val index = list.indexOfFirst { it.id == id }
        if (index != -1) {
            viewModel.hasPreviousState.value = index > 0
            viewModel.hasNextState.value = index < list.size - 1
        }
        viewModel.pathState.value = item.path
    }
}
