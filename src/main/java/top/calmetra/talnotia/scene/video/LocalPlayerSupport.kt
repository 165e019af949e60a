package top.calmetra.talnotia.scene.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.paging.ColorTheme
import app.player.video.ClockTextUpdater
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import top.calmetra.talnotia.player.CycVideoPlayer
import top.calmetra.talnotia.player.PlayerViewModel

/** The factory of the local player's episode view model (PlayerEngine and DownloadDao, kind 1). */
typealias LocalPlayerViewModelFactory = app.fragment.collectors.ViewModelFactory

/** The factory of the local player's playback view model (the player settings, kind 1). */
typealias VideoPlayerViewModelFactory = app.player.jobs.ViewModelFactory

/**
 * The local player activity's part of picture-in-picture, as the online player's: when the
 * picture-in-picture window is closed (the mode ends while the activity is not resumed), the
 * activity finishes.
 */
fun startLocalVideoFlow(activity: LocalPlayerActivity): Flow<Boolean> =
    ViewModelProvider(activity, activity.localViewModelFactory)[PlayerViewModel::class.java].pictureInPicture
        .drop(1)
        .filter { !it }
        .onEach {
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                activity.finish()
            }
        }

/**
 * The clock of the local player's controls: the time is written now and again at the start of
 * every minute until the job is cancelled (onDestroy).
 */
fun CommonUtils.launchTicker(scope: CoroutineScope, clock: ClockTextUpdater): Job = scope.launch {
    while (true) {
        clock.invoke()
        delay(60_000L - System.currentTimeMillis() % 60_000L)
    }
}

// The theme colours under the names the local player scene reads them by.
val ColorTheme.primaryTextColor: Int get() = textColor
val ColorTheme.secondaryTextColor: Int get() = secondTextColor
val ColorTheme.dividerColor: Int get() = thirdWhiteBackgroundColor
val ColorTheme.surfaceColor: Int get() = whiteBackgroundColor
val ColorTheme.backgroundColor: Int get() = secondWhiteBackgroundColor

/** Gives the player's time bar the theme's colour. */
fun CycVideoPlayer.applyTheme(theme: ColorTheme) {
    val timeBar = binding.controls.binding.timeBar
    timeBar.setPlayedColor(theme.themeColor)
    timeBar.setScrubberColor(theme.themeColor)
}
