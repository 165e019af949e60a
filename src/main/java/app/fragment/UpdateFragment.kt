package app.fragment

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.UpdateBinding
import app.scene.flow.BindingActivity
import com.bytedance.scene.navigation.NavigationSceneGetter

/**
 * The update screen the settings' version check opens when the server offers a newer version
 * (args "title", "desc", "name", "url", "force"): the version's title, the installed and offered
 * version names and its description. The update button starts the download of the version's
 * URL; the cancel button, hidden for a forced update, goes back.
 */
class UpdateFragment : BindingActivity<UpdateBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UpdateBinding =
        UpdateBinding.inflate(inflater, container, false)

    override fun onStartObserving() {
        val args = requireArguments()
        val title = args.getString("title", "")
        val url = args.getString("url", "")
        val binding = requireBinding()
        binding.titleText.text = title
        binding.contentText.text = args.getString("desc", "")
        val context = requireContext()
        val current = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // For example "1.2 -> 1.3".
        binding.versionText.text = "$current -> ${args.getString("name", "")}"
        binding.updateButton.setOnClickListener {
            startDownload(context, title, url)
            postMessage("开始下载新版本")
        }
        if (args.getBoolean("force")) {
            binding.cancelButton.visibility = View.GONE
        } else {
            binding.cancelButton.setOnClickListener { NavigationSceneGetter.requireNavigationScene(this).d0() }
        }
    }

    /** Hands the version's file to the system download manager, which shows its progress. */
    private fun startDownload(context: Context, title: String, url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).lastPathSegment)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
