package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The notification channel the download service posts its "downloading N" notification to.
 */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelHelper {
    /** The channel the download notification's builder names ("DOWNLOAD_CHANNEL_ID"). */
    fun newChannel(): NotificationChannel =
        NotificationChannel("DOWNLOAD_CHANNEL_ID", "离线下载", NotificationManager.IMPORTANCE_LOW)

    /** A progress notification that is updated often: no sound, no vibration. */
    fun prepare(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
    }
}
