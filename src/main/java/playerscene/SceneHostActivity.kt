package playerscene

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di.BaseComponentActivity
import com.bytedance.scene.NavigationSceneUtility
import com.bytedance.scene.h_2
import com.bytedance.scene.j_2

/**
 * An activity that hosts a navigation scene: its root scene is getSceneClass(), started with
 * getLaunchArguments(intent). The scenes pushed later go onto delegate.navigationScene.
 */
abstract class SceneHostActivity : BaseComponentActivity() {

    lateinit var delegate: j_2

    /** The factory of the activity's view models (Hilt's, over the component). */
    val viewModelFactory: ViewModelProvider.Factory
        get() = defaultViewModelProviderFactory

    abstract fun getSceneClass(): Class<*>

    open fun getLaunchArguments(intent: Intent?): Bundle? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate = NavigationSceneUtility.setupWithActivity(
            this, getSceneClass() as Class<out h_2>, getLaunchArguments(intent)
        )
    }
}
