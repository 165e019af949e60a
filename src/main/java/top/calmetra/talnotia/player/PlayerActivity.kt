/*
 * Hosts the player by handing VideoPlayerScene to the scene host as its root, with the intent
 * extras as that scene's arguments. onCreate injects dependencies first, then sets up the screen
 * and window, resumes downloads and starts two collectors tied to the activity lifecycle.
 * Picture-in-picture changes go to PlayerViewModel on its own scope. Each new intent with extras
 * pushes a NavigationScene rooted at another VideoPlayerScene, so the new video opens above the
 * current one.
 */
package top.calmetra.talnotia.player

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import app.di.collectMainFlow
import animation.NavigationAnimation
import coroutine.launchWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import download.VideoDownloadDispatcher
import insets.applyWindowPadding
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.bytedance.scene.navigation.e_2 as NavigationScene
import J2.a_2 as PushOptions
import playerscene.SceneHostActivity
import playerscene.VideoPlayerScene
import screen.PlayerScreen

@AndroidEntryPoint
class PlayerActivity : SceneHostActivity() {

    @JvmField
    val sceneClass: Class<*> = VideoPlayerScene::class.java
    private val viewModel by viewModels<PlayerViewModel> { viewModelFactory }

    @Inject
    lateinit var videoDownloadDispatcher: VideoDownloadDispatcher

    override fun getSceneClass(): Class<*> {
        return sceneClass
    }

    /**
     * Returns the extras unchanged, so a null intent or one without extras gives the scene null
     * arguments.
     */
    override fun getLaunchArguments(intent: Intent?): Bundle? {
        Objects.toString(intent?.extras)
        return intent?.extras
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (generatedComponent() as PlayerActivity_GeneratedInjector).injectPlayerActivity(this)
        PlayerScreen.setupActivity(this)
        PlayerScreen.setupWindow(window)
        // Resumes all download tasks each time the activity is created, including when a
        // configuration change recreates it.
        videoDownloadDispatcher.downloader.receiver.resumeAllTask()

        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A lambda is passed rather than the current value, so the picture-in-picture state is
        // read each time the callee invokes it.
        window.decorView.applyWindowPadding { isInPictureInPictureMode }
        // collect() with no action only drives the flow for its side effects, for as long as the
        // lifecycle-bound job runs.
        launchWithLifecycle { startVideoSceneFlow(this@PlayerActivity).collect() }
        // Messages the player's scenes and sheets post (FlowViewModel) are shown as on the main screen.
        launchWithLifecycle { collectMainFlow() }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // viewModelScope outlives this activity instance across configuration changes, so a
        // recreation does not cancel the update partway through.
        viewModel.viewModelScope.launch {
            viewModel.pictureInPictureUpdate(isInPictureInPictureMode)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent == null) {
            return
        }

        intent.extras?.run {
            val videoId = getInt("video_id")
            val videoName = getString("video_name", "")
            // Throws NullPointerException if the delegate has no navigation scene yet.
            val navigationScene = delegate.navigationScene!!
            val arguments = Bundle()
            arguments.putInt("video_id", videoId)
            arguments.putString("video_name", videoName)
            val animation = NavigationAnimation(0, 0, 0)
            animation.type = 1
            // Throws if NavigationScene is VideoPlayerScene or a subclass of it, because such a
            // class cannot act as the root.
            if (VideoPlayerScene::class.java.isAssignableFrom(NavigationScene::class.java)) {
                throw IllegalArgumentException("cant use NavigationScene as root scene")
            }
            val rootSceneName = VideoPlayerScene::class.java.name
            if (TextUtils.isEmpty(rootSceneName)) {
                throw IllegalArgumentException("call setRootScene first")
            }
            // Open a nested navigation scene with the video scene as its root
            val sceneArguments = Bundle()
            // The root scene is named by its class name, and the id and name bundle travels under
            // its own key beside it.
            sceneArguments.putString("extra_rootScene", rootSceneName)
            sceneArguments.putBundle("extra_rootScene_arguments", arguments)
            sceneArguments.putBoolean("extra_drawWindowBackground", true)
            sceneArguments.putBoolean("extra_fixSceneBackground_enabled", true)
            sceneArguments.putInt("extra_sceneBackground", 0)
            val pushOptions = PushOptions()
            pushOptions.animation = animation
            pushOptions.translucent = false
            pushOptions.filter = null
            pushOptions.callback = null
            navigationScene.push(NavigationScene::class.java, sceneArguments, pushOptions)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
