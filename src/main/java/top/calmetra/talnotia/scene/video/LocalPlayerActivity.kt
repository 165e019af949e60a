/*
 * Hosts LocalVideoScene as the root scene, with the intent extras as its arguments. A
 * PlayerViewModel built by localViewModelFactory receives picture-in-picture changes. onCreate
 * fetches the download dispatcher by hand from the generated component, does the same screen,
 * window and download setup as the other player host, and then runs the local video flow.
 */
package top.calmetra.talnotia.scene.video

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import coroutine.launchWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import download.VideoDownloadDispatcher
import insets.applyWindowPadding
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import localscene.LocalSceneHostActivity
import localscene.LocalVideoScene
import playermodel.PlayerViewModel
import screen.PlayerScreen

@AndroidEntryPoint
class LocalPlayerActivity : LocalSceneHostActivity() {
    @JvmField
    val sceneClass: Class<*> = LocalVideoScene::class.java
    private val viewModel by viewModels<PlayerViewModel> { localViewModelFactory }

    @Inject
    lateinit var videoDownloadDispatcher: VideoDownloadDispatcher

    override fun getSceneClass(): Class<*> {
        return sceneClass
    }

    override fun getLaunchArguments(intent: Intent?): Bundle? {
        return intent?.extras
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Member injection, as Hilt's activity component does it for PlayerActivity.
        videoDownloadDispatcher = (generatedComponent() as app.di.ActivityComponentImpl).component.downloadManager2()
        PlayerScreen.setupActivity(this)
        PlayerScreen.setupWindow(window)
        videoDownloadDispatcher.downloader.receiver.resumeAllTask()

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.decorView.applyWindowPadding { isInPictureInPictureMode }

        // collect() takes no action, so this only runs the flow while the lifecycle-bound job is
        // active. No main-flow collector is started here.
        launchWithLifecycle { startLocalVideoFlow(this@LocalPlayerActivity).collect() }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Launched on viewModelScope so the update survives a recreation of the activity.
        viewModel.viewModelScope.launch {
            viewModel.pictureInPictureUpdate(isInPictureInPictureMode)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
