/*
 * Runs downloads as a foreground service whose notification shows how many are running. onCreate
 * takes DownloadManager2 from the application's generated component. onStartCommand then reads the
 * current count: at zero the service stops at once, and otherwise it goes foreground and launches
 * StartVideoDownloadCoroutine in a main-thread scope. onRunningCountChanged later replaces the
 * notification under the same id or stops the service, and onDestroy cancels the scope.
 */
package top.calmetra.talnotia.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.download.manager.DownloadManager2
import app.download.manager.StartVideoDownloadCoroutine
import app.download.manager.TaskDispatcher
import app.download.scene.LocalDownloadScene
import app.di.ConverterFactory
import app.notification.ChannelHelper
import generated.GeneratedComponentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.UUID
import top.calmetra.talnotia.MainActivity
import top.calmetra.talnotia.R

class DownloadService : TaskDispatcher() {
    var notificationChannel: NotificationChannel? = null
    /**
     * Lazy, so the system service is first looked up after the service has a context.
     */
    val notificationManager by lazy {
        getSystemService(NotificationManager::class.java)!!
    }
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The application's download manager, taken in onCreate, before onStartCommand runs.
     */
    lateinit var videoDownloadController: DownloadManager2

    /** Follows the running count: the notification shows it, and at 0 the service stops. */
    fun onRunningCountChanged(count: Int) {
        val notification = buildNotification(count)
        if (notification == null) {
            // STOP_FOREGROUND_REMOVE also takes the ongoing notification off the screen.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        } else {
            // The same id as in startForeground, so this replaces the foreground notification
            // instead of adding another.
            notificationManager.notify(137173, notification)
        }
    }

    fun buildNotification(progress: Int): Notification? {
        // NO_ID is 0, so a count of 0 gives no notification and callers stop the service.
        if (progress == NO_ID) { // 没有需要下载的内容
            return null
        }
        // Notification channels exist only from Android O, so older versions skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = ChannelHelper.newChannel().also { channel ->
                ChannelHelper.prepare(channel)
            }
            notificationChannel?.let { channel ->
                notificationManager.createNotificationChannel(channel)
            }
        }

        val pendingIntent = run {
            Intent(applicationContext, MainActivity::class.java)
                .apply {
                    // The extra and the action ask MainActivity to open the local download scene
                    // when the notification is tapped.
                    putExtra("scene", LocalDownloadScene::class.java)
                    action = "net.duohuo.cyc.OPEN_SCENE"
                }.let {
                    PendingIntent.getActivity(
                        this, UUID.randomUUID().hashCode(), it,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
        }
        val channelId = "DOWNLOAD_CHANNEL_ID"
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_stat_download)
            .setContentTitle(getString(R.string.downloading))
            .setContentText(getString(R.string.download_count, progress))
            .setContentIntent(pendingIntent)
            .build()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val current = videoDownloadController.progressFlow.value
        val notification = buildNotification(current)
        if (notification == null) {
            // With nothing to download the service ends without ever entering the foreground and
            // returns the default start mode.
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }
        // Going foreground comes before the launch, so downloads start only under the visible
        // notification.
        startForeground(137173, notification)
        scope.launch(block = StartVideoDownloadCoroutine(this, null))
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The casts throw if the application does not provide this component.
        videoDownloadController = ((application as GeneratedComponentProvider).generatedComponent() as ConverterFactory).downloadManager2()
    }

    companion object {
        const val NO_ID = 0
    }
}
