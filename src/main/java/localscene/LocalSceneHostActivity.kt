package localscene

import playerscene.SceneHostActivity
import androidx.lifecycle.ViewModelProvider

/** The scene host of the local (downloaded) video player. */
abstract class LocalSceneHostActivity : SceneHostActivity() {

    val localViewModelFactory: ViewModelProvider.Factory
        get() = viewModelFactory
}
