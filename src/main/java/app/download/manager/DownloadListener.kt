package app.download.manager

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Starts the download service when downloads begin to run (the running count leaves 0); the
 * service then follows the count itself and stops when it falls back to 0.
 */
class DownloadListener(private val context: Context) {
    private var running = 0

    /** The manager whose running count this follows (set by the manager, see observeTasks). */
    lateinit var downloadController: DownloadManager2

    fun onRunningCountChanged(count: Int) {
        if (running == 0 && count > 0) {
            // Named by class name while the service waits on MainActivity and LocalDownloadScene
            // to compile (top.calmetra.talnotia.download.DownloadService).
            val intent = Intent().setClassName(context, "top.calmetra.talnotia.download.DownloadService")
            ContextCompat.startForegroundService(context, intent)
        }
        running = count
    }
}
