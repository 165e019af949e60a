package top.calmetra.talnotia.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

/**
 * The player activity's part of picture-in-picture: when the picture-in-picture window is closed
 * (the mode ends while the activity is not resumed), the activity finishes and playback ends.
 */
fun startVideoSceneFlow(activity: PlayerActivity): Flow<Boolean> =
    ViewModelProvider(activity, activity.viewModelFactory)[PlayerViewModel::class.java].pictureInPicture
        .drop(1)
        .filter { !it }
        .onEach {
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                activity.finish()
            }
        }
