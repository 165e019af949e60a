package app.callbacks

import app.model.Series
import app.notify.NotificationAction
import app.player.info.PermissionCallback
import app.player.info.PlaylistFragment
import com.hjq.permissions.XXPermissions

/**
 * The download panel's episode click (kind 23): once the detail has loaded, asks for the
 * notification permission (downloads run in the background) and then queues the tapped episode.
 */
class FragmentCallback(private val kind: Int, private val fragment: PlaylistFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val video = fragment.viewModel.detailFlow.value ?: return
        val action = NotificationAction(kind, fragment, video, item as Series)
        XXPermissions.with(fragment.requireActivity()).permission("android.permission.POST_NOTIFICATIONS")
            .request(PermissionCallback(action, fragment))
    }
}
