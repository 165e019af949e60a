package top.calmetra.talnotia.player

import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import server.ApiServer

/** The online player as the app reaches it, for the player tests. */
object PlayerScreens {
    /** Starts the player on video 201 ("长安夜话") against [server], as the app's cards do (extras video_id and video_name). */
    fun open(server: ApiServer): Pair<PlayerActivity, PlayerScene> {
        server.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("video_id", 201).putExtra("video_name", "长安夜话")
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        return activity to activity.delegate.navigationScene!!.getCurrentScene() as PlayerScene
    }
}
