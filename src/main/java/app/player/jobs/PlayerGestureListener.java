/*
 * Turns taps and long presses on a CycVideoPlayer into playback actions. Each handler reads the
 * player's playerTouchListener, casts it to PlayerControlsListener and branches on its kind, so
 * one listener serves both a PlayerScene and a LocalPlayerScene, each with its own view model and
 * binding. A double tap flips the playing flow, and a single tap shows or hides the controls. A
 * long press saves the current speed and doubles it. PlayerTouchListener's up handling restores
 * that speed and clears the seeking flag set here, which until then makes it swallow move events.
 */
package app.player.jobs;

import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.binding.LocalPlayerBinding;
import app.binding.PlayerBinding;
import app.player.ControlsCallback;
import top.calmetra.talnotia.player.CycVideoPlayer;
import top.calmetra.talnotia.player.PlayerScene;
import top.calmetra.talnotia.player.PlayerViewModel;
import top.calmetra.talnotia.scene.video.LocalPlayerScene;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * The view whose playerTouchListener, gestureState and seeking fields the handlers read and
     * write.
     */
    public final CycVideoPlayer player;

    public PlayerGestureListener(CycVideoPlayer cycVideoPlayer) {
        this.player = cycVideoPlayer;
    }

    /**
     * Double tap toggles the play state on a PlayerScene and on a LocalPlayerScene. During
     * autoPlay, or while dragging or seeking, it does nothing and returns false.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // Read anew on each gesture. If it is unset, the handler calls o5.h_2.t0 and then throw
        // null, which raises a NullPointerException if that call returns, so the handler never
        // continues without a listener.
        ControlsCallback controlsCallback = this.player.playerTouchListener;
        if (controlsCallback == null) {
            o5.h_2.t0("playerTouchListener");
            throw null;
        }
        PlayerControlsListener playerControlsListener = (PlayerControlsListener) controlsCallback;
        // Kind 0 targets a PlayerScene and every other value a LocalPlayerScene; the same mapping
        // is used in every handler here and in PlayerTouchListener.
        switch (playerControlsListener.kind) {
            case 0:
                PlayerScene playerScene = (PlayerScene) playerControlsListener.target;
                if (playerScene.autoPlay || playerScene.isDragging) {
                    return false;
                }
                kotlinx.coroutines.flow.MutableStateFlow playingState = playerScene.getPlayerViewModel().mutablePlaying;
                // Flips the Boolean held by the flow, so true becomes false and false becomes
                // true. The unboxing needs the flow to hold a non-null value.
                playingState.setValue(Boolean.valueOf(!((Boolean) playingState.getValue()).booleanValue()));
                break;
            default:
                LocalPlayerScene localPlayerScene = (LocalPlayerScene) playerControlsListener.target;
                if (localPlayerScene.autoPlay || localPlayerScene.isSeeking) {
                    return false;
                }
                kotlinx.coroutines.flow.MutableStateFlow localPlayingState = localPlayerScene.getPlaybackViewModel().playing;
                localPlayingState.setValue(Boolean.valueOf(!((Boolean) localPlayingState.getValue()).booleanValue()));
                break;
        }
        // Returning true tells the GestureDetector that the double tap was consumed.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        CycVideoPlayer cycVideoPlayer = this.player;
        // A long press while a drag mode is active is ignored, so a press that has already turned
        // into a seek, volume or brightness drag never speeds up playback.
        if (cycVideoPlayer.gestureState != GestureMode.None) {
            return;
        }
        // Set before any scene check. Even a long press that starts no speed-up, for example under
        // autoPlay or while paused, therefore makes PlayerTouchListener swallow move events until
        // the up event clears it.
        cycVideoPlayer.seeking = true;
        ControlsCallback controlsCallback = cycVideoPlayer.playerTouchListener;
        if (controlsCallback == null) {
            o5.h_2.t0("playerTouchListener");
            throw null;
        }
        PlayerControlsListener playerControlsListener = (PlayerControlsListener) controlsCallback;
        switch (playerControlsListener.kind) {
            case 0:
                PlayerScene playerScene = (PlayerScene) playerControlsListener.target;
                if (playerScene.autoPlay) {
                    return;
                }
                androidx.media3.common.Player mediaPlayer = playerScene.getPlayerView().getPlayer();
                // The speed-up starts only while a player exists, is actually playing and the
                // scene is not dragging.
                if (mediaPlayer == null || !mediaPlayer.isPlaying() || playerScene.isDragging) {
                    return;
                }
                // Constant 0 requests long-press haptic feedback; from API 30 a different flag
                // value is passed.
                if (Build.VERSION.SDK_INT >= 30) {
                    ((PlayerBinding) playerScene.requireBinding()).rootView.performHapticFeedback(0, 12);
                } else {
                    ((PlayerBinding) playerScene.requireBinding()).rootView.performHapticFeedback(0, 3);
                }
                // Controls are hidden and the speed-up indicator is shown for as long as the press
                // is held.
                playerScene.getPlayerViewModel().setControlsVisible(false);
                ((PlayerBinding) playerScene.requireBinding()).controller.showSpeedUp(true);
                PlayerViewModel playerViewModel = playerScene.getPlayerViewModel();
                kotlinx.coroutines.flow.MutableStateFlow speedState = playerViewModel.mutableSpeed;
                // The speed before doubling is kept in currentSpeed so that PlayerTouchListener's
                // up handler can put it back. For example, 1.5 becomes 3.0 while held and 1.5
                // again on release.
                playerViewModel.currentSpeed = ((Number) speedState.getValue()).doubleValue();
                // Play at double speed while the press is held
                speedState.setValue(Double.valueOf(((Number) speedState.getValue()).doubleValue() * 2));
                break;
            default:
                // Same sequence for a LocalPlayerScene, with isSeeking as the busy flag,
                // playbackSpeed as the speed flow and speedValue holding the saved speed.
                LocalPlayerScene localPlayerScene = (LocalPlayerScene) playerControlsListener.target;
                if (localPlayerScene.autoPlay) {
                    return;
                }
                androidx.media3.common.Player localMediaPlayer = localPlayerScene.getPlayerView().getPlayer();
                if (localMediaPlayer == null || !localMediaPlayer.isPlaying() || localPlayerScene.isSeeking) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    ((LocalPlayerBinding) localPlayerScene.requireBinding()).rootView.performHapticFeedback(0, 12);
                } else {
                    ((LocalPlayerBinding) localPlayerScene.requireBinding()).rootView.performHapticFeedback(0, 3);
                }
                localPlayerScene.getPlaybackViewModel().setControlsVisible(false);
                ((LocalPlayerBinding) localPlayerScene.requireBinding()).controller.showSpeedUp(true);
                var localPlayerViewModel = localPlayerScene.getPlaybackViewModel();
                kotlinx.coroutines.flow.MutableStateFlow localSpeedState = localPlayerViewModel.playbackSpeed;
                localPlayerViewModel.speedValue = ((Number) localSpeedState.getValue()).doubleValue();
                localSpeedState.setValue(Double.valueOf(((Number) localSpeedState.getValue()).doubleValue() * 2));
                break;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        ControlsCallback controlsCallback = this.player.playerTouchListener;
        if (controlsCallback == null) {
            o5.h_2.t0("playerTouchListener");
            throw null;
        }
        PlayerControlsListener playerControlsListener = (PlayerControlsListener) controlsCallback;
        switch (playerControlsListener.kind) {
            case 0:
                PlayerScene playerScene = (PlayerScene) playerControlsListener.target;
                // Under autoPlay the tap is left unconsumed by returning false.
                if (playerScene.autoPlay) {
                    return false;
                }
                // keepScreenOn was copied from the controls' playing flag on the down event. If it
                // is set, the tap hides the controls; otherwise it shows them and calls
                // startPlaybackJob.
                if (playerScene.keepScreenOn) {
                    playerScene.getPlayerViewModel().setControlsVisible(false);
                } else {
                    playerScene.getPlayerViewModel().setControlsVisible(true);
                    playerScene.getPlayerViewModel().startPlaybackJob();
                }
                break;
            default:
                LocalPlayerScene localPlayerScene = (LocalPlayerScene) playerControlsListener.target;
                if (localPlayerScene.autoPlay) {
                    return false;
                }
                // pipEnabled plays the same role for a LocalPlayerScene, and launchPlayback takes
                // the place of startPlaybackJob.
                if (localPlayerScene.pipEnabled) {
                    localPlayerScene.getPlaybackViewModel().setControlsVisible(false);
                } else {
                    localPlayerScene.getPlaybackViewModel().setControlsVisible(true);
                    localPlayerScene.getPlaybackViewModel().launchPlayback();
                }
                break;
        }
        return true;
    }
}
