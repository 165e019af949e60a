package actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** What a player scene does with a picture-in-picture remote action (prev, next, play, pause, clone). */
interface PlayerActionHandler {
    fun onPlayerAction(action: String?)
}

/**
 * Receives the picture-in-picture remote actions, broadcasts "net.duohuo.cyc.PLAYER_BOARD" whose
 * extra "action" names the action, and hands them to the player scene. kind tells the online
 * player (0) from the local one; both handle the actions the same way.
 */
class PlayerActionReceiver(val kind: Int, private val scene: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ACTION) {
            (scene as PlayerActionHandler).onPlayerAction(intent.getStringExtra("action"))
        }
    }

    companion object {
        const val ACTION = "net.duohuo.cyc.PLAYER_BOARD"
    }
}
