/*
 * Interprets raw touches on a CycVideoPlayer as drags that seek, change window brightness or
 * change volume, and ends the speed-up hold started by a long press. Each event goes to the
 * GestureDetector first, and anything it reports handled skips the drag logic. The down event
 * resets the gesture mode. The first move past a threshold picks a mode, later moves apply it
 * against a baseline captured once per drag, and the up event commits a seek or clears that
 * baseline and hides its indicator. The kind of the PlayerControlsListener passed in selects a
 * PlayerScene (0) or a LocalPlayerScene.
 */
package app.player.jobs;

import android.media.AudioManager;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.binding.LocalPlayerBinding;
import app.binding.PlayerBinding;
import app.player.ControlsCallback;
import top.calmetra.talnotia.player.CycVideoPlayer;
import top.calmetra.talnotia.player.PlayerScene;
import top.calmetra.talnotia.player.PlayerViewModel;
import top.calmetra.talnotia.scene.video.LocalPlayerScene;

public final class PlayerTouchListener implements View.OnTouchListener {
    /**
     * Consulted before any drag handling. When it reports an event handled, onTouch returns true
     * at once for that event.
     */
    public final GestureDetector gestureDetector;
    /**
     * Carries the per-touch state across events: the start coordinates, the chosen gestureState,
     * the seeking flag set by a long press and the centre-band flag longPressed.
     */
    public final CycVideoPlayer player;
    /**
     * Cast to PlayerControlsListener at every use. Its kind decides whether the target is a
     * PlayerScene or a LocalPlayerScene.
     */
    public final ControlsCallback target;

    public PlayerTouchListener(CycVideoPlayer cycVideoPlayer, ControlsCallback controlsCallback, GestureDetector gestureDetector) {
        this.player = cycVideoPlayer;
        this.target = controlsCallback;
        this.gestureDetector = gestureDetector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The lowest stream volume the PlayerScene volume drag may set; 0 below API 28.
        int minVolume;
        // Holds the LocalPlayerScene's player as a BasePlayer so that the up handler can check a
        // command before seeking.
        androidx.media3.common.BasePlayer anime;
        CycVideoPlayer cycVideoPlayer = this.player;
        // Sizes are read on every event, so every threshold and fraction below scales with the
        // view's current size.
        int width = cycVideoPlayer.getWidth();
        int height = cycVideoPlayer.getHeight();
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN. The start point is stored before the detector or the drag logic
        // sees the event.
        if (action == 0) {
            // The X coordinate is stored in downY and the Y coordinate in downX. Every later use
            // keeps this swap, so downY is compared with widths and downX with heights.
            cycVideoPlayer.downY = motionEvent.getX();
            float y = motionEvent.getY();
            cycVideoPlayer.downX = y;
            // Set only on the down event. It is true when the press starts more than 200 px below
            // the top and more than 200 px above the bottom; with a height of 1080, only y
            // strictly between 200 and 880 qualifies.
            cycVideoPlayer.longPressed = y > 200.0f && y < ((float) (height - 200));
        }
        // With restrictToCenter set, a touch that began in the top or bottom 200 px band is left
        // unhandled for its whole sequence, because longPressed keeps the value it got on the down
        // event.
        if (cycVideoPlayer.binding.controller.restrictToCenter && !cycVideoPlayer.longPressed) {
            return false;
        }
        // Taps, double taps and long presses reach the detector first. When it reports the event
        // handled, the drag logic is skipped for this event.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        // Read again after the detector: 0 is down, 1 is up and 2 is move. Any other action, such
        // as cancel, passes through every branch unchanged and is still consumed.
        int gestureAction = motionEvent.getAction();
        ControlsCallback controlsCallback = this.target;
        if (gestureAction != 0) {
            if (gestureAction != 1) {
                if (gestureAction == 2) {
                    // While a long press holds the speed-up, move events are consumed without
                    // choosing or applying any drag.
                    if (cycVideoPlayer.seeking) {
                        return true;
                    }
                    float x = motionEvent.getX();
                    float moveY = motionEvent.getY();
                    float startY = cycVideoPlayer.downX;
                    // Positive when the finger has moved up, so an upward drag raises brightness
                    // and volume.
                    float deltaY = startY - moveY;
                    // Positive for a rightward drag, which moves the seek preview forward.
                    float deltaX = x - cycVideoPlayer.downY;
                    // The mode's ordinal selects the handler: 3 picks a mode from this move, 2
                    // updates the seek preview, 1 adjusts brightness and 0 adjusts volume. Any
                    // other ordinal throws.
                    int ordinal = cycVideoPlayer.gestureState.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                // Choose the gesture from the dominant drag direction and the touched half of the view
                                GestureMode gestureMode;
                                // The thresholds use integer division, so at 1920x1080 they are 9
                                // px across (width/200), 19 px across (width/100) and 10 px up or
                                // down (height/100). A move of dx 15, dy 3 picks seeking; dx 5, dy
                                // 20 picks volume or brightness; dx 25, dy 15 picks seeking
                                // because dx is the larger; dx 12, dy 12 matches no branch and
                                // waits.
                                if (Math.abs(deltaX) > width / 200 && Math.abs(deltaY) < height / 100) {
                                    gestureMode = GestureMode.Video;
                                } else if (Math.abs(deltaX) < width / 200 && Math.abs(deltaY) > height / 100) {
                                    // The start X, held in downY, decides the mode: right of
                                    // centre adjusts volume, and left of centre or exactly on it
                                    // adjusts brightness.
                                    gestureMode = cycVideoPlayer.downY > ((float) (width / 2)) ? GestureMode.Volume : GestureMode.Brightness;
                                } else if (Math.abs(deltaX) > width / 100 && Math.abs(deltaY) > height / 100) {
                                    gestureMode = Math.abs(deltaX) > Math.abs(deltaY) ? GestureMode.Video : cycVideoPlayer.downY > ((float) (width / 2)) ? GestureMode.Volume : GestureMode.Brightness;
                                } else {
                                    // The move is too small to classify. The event is consumed,
                                    // and the next move is measured again from the same start
                                    // point.
                                    return true;
                                }
                                // The chosen mode first takes effect on the next move, because
                                // this event ends here. It stays until the next down event resets
                                // it.
                                cycVideoPlayer.gestureState = gestureMode;
                            } else {
                                // The fraction of the width dragged, negative when dragging left;
                                // it is computed from the drag start, not from the previous move.
                                float seekFraction = deltaX / width;
                                PlayerControlsListener playerControlsListener = (PlayerControlsListener) controlsCallback;
                                long seekPosition = 0;
                                switch (playerControlsListener.kind) {
                                    case 0:
                                        PlayerScene playerScene = (PlayerScene) playerControlsListener.target;
                                        // The preview is skipped while the scene reports
                                        // isDragging or autoPlay.
                                        if (!playerScene.isDragging && !playerScene.autoPlay) {
                                            // The controls are made visible while the seek preview
                                            // updates.
                                            playerScene.getPlayerViewModel().setControlsVisible(true);
                                            androidx.media3.common.Player mediaPlayer = playerScene.getPlayerView().getPlayer();
                                            if (mediaPlayer != null) {
                                                // A value of 0 means no baseline is held. The first
                                                // move of a drag stores the current position, and
                                                // every later move is measured from it, so the
                                                // preview does not drift while playback continues.
                                                // The up handler sets it back to 0.
                                                if (playerScene.lastProgressPosition == 0) {
                                                    playerScene.lastProgressPosition = mediaPlayer.getCurrentPosition();
                                                }
                                                // A swipe across the full width moves the position by one minute
                                                long newPosition = playerScene.lastProgressPosition + G5.a_2.h(t6.e_2.T1((long) (seekFraction * 60), kotlin.time.DurationUnit.SECONDS), kotlin.time.DurationUnit.MILLISECONDS);
                                                // The preview is held to the media's range: a value
                                                // past the end shows the duration, and a value at or
                                                // below 0 shows 0.
                                                if (newPosition >= mediaPlayer.getDuration() || newPosition <= 0) {
                                                    seekPosition = newPosition > mediaPlayer.getDuration() ? mediaPlayer.getDuration() : 0L;
                                                } else {
                                                    seekPosition = newPosition;
                                                }
                                                // Only the preview changes here; the player's
                                                // position stays untouched until the up event.
                                                playerScene.getPlayerControls().showSeekPosition(seekPosition);
                                                // The offset is measured from the drag's baseline
                                                // and is negative for a backward drag; for example,
                                                // a baseline of 90000 and a preview of 75000 give
                                                // -15000.
                                                playerScene.getPlayerControls().showSeekOffset(seekPosition - playerScene.lastProgressPosition);
                                            }
                                        }
                                        break;
                                    default:
                                        // Same preview logic for a LocalPlayerScene, with
                                        // isSeeking as its busy flag and lastProgressTime as the
                                        // baseline.
                                        LocalPlayerScene localPlayerScene = (LocalPlayerScene) playerControlsListener.target;
                                        if (!localPlayerScene.isSeeking && !localPlayerScene.autoPlay) {
                                            localPlayerScene.getPlaybackViewModel().setControlsVisible(true);
                                            androidx.media3.common.Player mediaPlayer = localPlayerScene.getPlayerView().getPlayer();
                                            if (mediaPlayer != null) {
                                                if (localPlayerScene.lastProgressTime == 0) {
                                                    localPlayerScene.lastProgressTime = mediaPlayer.getCurrentPosition();
                                                }
                                                long newPosition = localPlayerScene.lastProgressTime + G5.a_2.h(t6.e_2.T1((long) (seekFraction * 60), kotlin.time.DurationUnit.SECONDS), kotlin.time.DurationUnit.MILLISECONDS);
                                                if (newPosition >= mediaPlayer.getDuration() || newPosition <= 0) {
                                                    seekPosition = newPosition > mediaPlayer.getDuration() ? mediaPlayer.getDuration() : 0L;
                                                } else {
                                                    seekPosition = newPosition;
                                                }
                                                localPlayerScene.getPlayerControls().showSeekPosition(seekPosition);
                                                localPlayerScene.getPlayerControls().showSeekOffset(seekPosition - localPlayerScene.lastProgressTime);
                                            }
                                        }
                                        break;
                                }
                            }
                        } else if (cycVideoPlayer.downY < width / 2) {
                            // A full-height upward drag adds 1.0; for example, 270 px up on a 1080
                            // px view adds 0.25, and a downward drag gives a negative change.
                            float brightnessDelta = (deltaY / height) * 1.0f;
                            PlayerControlsListener playerControlsListener = (PlayerControlsListener) controlsCallback;
                            switch (playerControlsListener.kind) {
                                case 0:
                                    PlayerScene playerScene = (PlayerScene) playerControlsListener.target;
                                    if (!playerScene.isDragging && !playerScene.autoPlay) {
                                        WindowManager.LayoutParams attributes = playerScene.R().getWindow().getAttributes();
                                        // pendingVolume holds this drag's starting brightness,
                                        // with -1 meaning none has been captured yet. The
                                        // brightness up handler resets it to -1.
                                        if (playerScene.pendingVolume == -1.0f) {
                                            // A window with no brightness of its own (-1) shows the system's setting (0..255).
                                            playerScene.pendingVolume = attributes.screenBrightness >= 0 ? attributes.screenBrightness : android.provider.Settings.System.getInt(playerScene.R().getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
                                        }
                                        // Each move sets the brightness from the starting value
                                        // plus the whole drag so far, not the previous move; 0.5
                                        // plus 0.25 gives 0.75.
                                        attributes.screenBrightness = playerScene.pendingVolume + brightnessDelta;
                                        float brightness = attributes.screenBrightness;
                                        // Held to 0.1..1.0, so a drag can never make the window
                                        // fully dark: 0.5 minus 0.6 gives -0.1, which becomes 0.1.
                                        if (brightness > 1.0f) {
                                            attributes.screenBrightness = 1.0f;
                                        } else if (brightness < 0.1f) {
                                            attributes.screenBrightness = 0.1f;
                                        }
                                        // Writing the attributes back applies the brightness to
                                        // this window, and the indicator then shows the value
                                        // after limiting.
                                        playerScene.R().getWindow().setAttributes(attributes);
                                        ((PlayerBinding) playerScene.requireBinding()).controller.showBrightness(attributes.screenBrightness);
                                    }
                                    break;
                                default:
                                    LocalPlayerScene localPlayerScene = (LocalPlayerScene) playerControlsListener.target;
                                    // Same brightness logic for a LocalPlayerScene, with
                                    // volumeOverride holding the starting brightness.
                                    if (!localPlayerScene.isSeeking && !localPlayerScene.autoPlay) {
                                        WindowManager.LayoutParams attributes = localPlayerScene.R().getWindow().getAttributes();
                                        if (localPlayerScene.volumeOverride == -1.0f) {
                                            // A window with no brightness of its own (-1) shows the system's setting (0..255).
                                            localPlayerScene.volumeOverride = attributes.screenBrightness >= 0 ? attributes.screenBrightness : android.provider.Settings.System.getInt(localPlayerScene.R().getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
                                        }
                                        attributes.screenBrightness = localPlayerScene.volumeOverride + brightnessDelta;
                                        float brightness = attributes.screenBrightness;
                                        if (brightness > 1.0f) {
                                            attributes.screenBrightness = 1.0f;
                                        } else if (brightness < 0.1f) {
                                            attributes.screenBrightness = 0.1f;
                                        }
                                        localPlayerScene.R().getWindow().setAttributes(attributes);
                                        ((LocalPlayerBinding) localPlayerScene.requireBinding()).controller.showBrightness(attributes.screenBrightness);
                                    }
                                    break;
                            }
                        }
                    } else if (cycVideoPlayer.downY > width / 2) {
                        // A full-height upward drag adds 1.0 to the player volume, or the stream's
                        // maximum to the stream volume.
                        float volumeDelta = deltaY / height;
                        PlayerControlsListener playerControlsListener = (PlayerControlsListener) controlsCallback;
                        switch (playerControlsListener.kind) {
                            case 0:
                                PlayerScene playerScene = (PlayerScene) playerControlsListener.target;
                                if (!playerScene.isDragging && !playerScene.autoPlay) {
                                    AudioManager audioManager = playerScene.audioManager;
                                    if (audioManager == null) {
                                        o5.h_2.t0("audioManager");
                                        throw null;
                                    }
                                    if (audioManager.isVolumeFixed()) {
                                        // The device volume cannot be changed, so the player's own volume is adjusted
                                        androidx.media3.common.Player mediaPlayer = playerScene.getPlayerView().getPlayer();
                                        if (mediaPlayer != null) {
                                            // pendingBrightness holds this drag's starting player
                                            // volume, with -1 meaning none has been captured yet.
                                            // The volume up handler resets it to -1.
                                            if (playerScene.pendingBrightness == -1.0f) {
                                                playerScene.pendingBrightness = mediaPlayer.getVolume();
                                            }
                                            // Held to 0..1: a start of 0.8 plus 0.3 sets 1.0, and
                                            // the indicator reads the volume back from the player.
                                            float volume = playerScene.pendingBrightness + volumeDelta;
                                            if (volume >= 1.0f) {
                                                mediaPlayer.setVolume(1.0f);
                                            } else if (volume <= 0.0f) {
                                                mediaPlayer.setVolume(0.0f);
                                            } else {
                                                mediaPlayer.setVolume(volume);
                                            }
                                            PlayerBinding playerBinding = (PlayerBinding) playerScene.requireBinding();
                                            playerBinding.controller.showVolume(mediaPlayer.getVolume());
                                            // Leaves the switch. With no player, nothing changes
                                            // and control reaches the break after this if-else.
                                            break;
                                        }
                                    } else {
                                        // Stream volume path. The floor is 0 below API 28 and
                                        // otherwise comes from B1.x_2.a.
                                        if (Build.VERSION.SDK_INT >= 28) {
                                            AudioManager minVolumeManager = playerScene.audioManager;
                                            if (minVolumeManager == null) {
                                                o5.h_2.t0("audioManager");
                                                throw null;
                                            }
                                            minVolume = B1.x_2.a(minVolumeManager);
                                        } else {
                                            minVolume = 0;
                                        }
                                        if (playerScene.pendingBrightness == -1.0f) {
                                            AudioManager currentVolumeManager = playerScene.audioManager;
                                            if (currentVolumeManager == null) {
                                                o5.h_2.t0("audioManager");
                                                throw null;
                                            }
                                            // Stream 3 is AudioManager.STREAM_MUSIC; its current
                                            // step is captured once per drag as the baseline.
                                            playerScene.pendingBrightness = currentVolumeManager.getStreamVolume(3);
                                        }
                                        AudioManager maxVolumeManager = playerScene.audioManager;
                                        if (maxVolumeManager == null) {
                                            o5.h_2.t0("audioManager");
                                            throw null;
                                        }
                                        int streamMaxVolume = maxVolumeManager.getStreamMaxVolume(3);
                                        float startVolume = playerScene.pendingBrightness;
                                        float maxVolume = streamMaxVolume;
                                        // The result is truncated to a whole step. With a maximum
                                        // of 15, a start of 7 and a drag up 40% of the height, 0.4
                                        // × 15 + 7 gives 13; small negative results such as -0.5
                                        // truncate to 0.
                                        int newVolume = (int) ((volumeDelta * maxVolume) + startVolume);
                                        // The step is held between the floor and the maximum
                                        // before it is set. Flag 4 is
                                        // AudioManager.FLAG_PLAY_SOUND.
                                        if (newVolume >= streamMaxVolume) {
                                            AudioManager targetVolumeManager = playerScene.audioManager;
                                            if (targetVolumeManager == null) {
                                                o5.h_2.t0("audioManager");
                                                throw null;
                                            }
                                            targetVolumeManager.setStreamVolume(3, streamMaxVolume, 4);
                                        } else if (newVolume <= minVolume) {
                                            AudioManager targetVolumeManager = playerScene.audioManager;
                                            if (targetVolumeManager == null) {
                                                o5.h_2.t0("audioManager");
                                                throw null;
                                            }
                                            targetVolumeManager.setStreamVolume(3, minVolume, 4);
                                        } else {
                                            AudioManager targetVolumeManager = playerScene.audioManager;
                                            if (targetVolumeManager == null) {
                                                o5.h_2.t0("audioManager");
                                                throw null;
                                            }
                                            targetVolumeManager.setStreamVolume(3, newVolume, 4);
                                        }
                                        ((PlayerBinding) playerScene.requireBinding()).controller.showVolume(newVolume / maxVolume);
                                        break;
                                    }
                                }
                                break;
                            default:
                                // Same volume logic for a LocalPlayerScene, with
                                // screenBrightnessOverride holding the starting volume.
                                LocalPlayerScene localPlayerScene = (LocalPlayerScene) playerControlsListener.target;
                                if (!localPlayerScene.isSeeking && !localPlayerScene.autoPlay) {
                                    AudioManager audioManager = localPlayerScene.audioManager;
                                    if (audioManager == null) {
                                        o5.h_2.t0("audioManager");
                                        throw null;
                                    }
                                    if (audioManager.isVolumeFixed()) {
                                        androidx.media3.common.Player mediaPlayer = localPlayerScene.getPlayerView().getPlayer();
                                        if (mediaPlayer != null) {
                                            if (localPlayerScene.screenBrightnessOverride == -1.0f) {
                                                localPlayerScene.screenBrightnessOverride = mediaPlayer.getVolume();
                                            }
                                            float volume = localPlayerScene.screenBrightnessOverride + volumeDelta;
                                            if (volume >= 1.0f) {
                                                mediaPlayer.setVolume(1.0f);
                                            } else if (volume <= 0.0f) {
                                                mediaPlayer.setVolume(0.0f);
                                            } else {
                                                mediaPlayer.setVolume(volume);
                                            }
                                            LocalPlayerBinding localPlayerBinding = (LocalPlayerBinding) localPlayerScene.requireBinding();
                                            localPlayerBinding.controller.showVolume(mediaPlayer.getVolume());
                                            break;
                                        }
                                    } else {
                                        // Same floor rule as the PlayerScene path: 0 below API 28,
                                        // otherwise the value from B1.x_2.a.
                                        int streamMinVolume = Build.VERSION.SDK_INT >= 28 ? B1.x_2.a(audioManager) : 0;
                                        if (localPlayerScene.screenBrightnessOverride == -1.0f) {
                                            AudioManager currentVolumeManager = localPlayerScene.audioManager;
                                            if (currentVolumeManager == null) {
                                                o5.h_2.t0("audioManager");
                                                throw null;
                                            }
                                            localPlayerScene.screenBrightnessOverride = currentVolumeManager.getStreamVolume(3);
                                        }
                                        AudioManager maxVolumeManager = localPlayerScene.audioManager;
                                        if (maxVolumeManager == null) {
                                            o5.h_2.t0("audioManager");
                                            throw null;
                                        }
                                        int streamMaxVolume = maxVolumeManager.getStreamMaxVolume(3);
                                        float startVolume = localPlayerScene.screenBrightnessOverride;
                                        float maxVolume = streamMaxVolume;
                                        // Same step calculation as the PlayerScene path, truncated
                                        // and then held between streamMinVolume and
                                        // streamMaxVolume.
                                        int newVolume = (int) ((volumeDelta * maxVolume) + startVolume);
                                        if (newVolume >= streamMaxVolume) {
                                            AudioManager targetVolumeManager = localPlayerScene.audioManager;
                                            if (targetVolumeManager == null) {
                                                o5.h_2.t0("audioManager");
                                                throw null;
                                            }
                                            targetVolumeManager.setStreamVolume(3, streamMaxVolume, 4);
                                        } else if (newVolume <= streamMinVolume) {
                                            AudioManager targetVolumeManager = localPlayerScene.audioManager;
                                            if (targetVolumeManager == null) {
                                                o5.h_2.t0("audioManager");
                                                throw null;
                                            }
                                            targetVolumeManager.setStreamVolume(3, streamMinVolume, 4);
                                        } else {
                                            AudioManager targetVolumeManager = localPlayerScene.audioManager;
                                            if (targetVolumeManager == null) {
                                                o5.h_2.t0("audioManager");
                                                throw null;
                                            }
                                            targetVolumeManager.setStreamVolume(3, newVolume, 4);
                                        }
                                        ((LocalPlayerBinding) localPlayerScene.requireBinding()).controller.showVolume(newVolume / maxVolume);
                                        break;
                                    }
                                }
                                break;
                        }
                    }
                }
            } else {
                // Up event: the mode of the finished touch decides which commit or cleanup step
                // runs.
                int ordinal = cycVideoPlayer.gestureState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            // With no drag mode chosen, seeking is true only after a long press.
                            // Clearing it lets later moves be handled again.
                            if (cycVideoPlayer.seeking) {
                                cycVideoPlayer.seeking = false;
                                PlayerControlsListener playerControlsListener = (PlayerControlsListener) controlsCallback;
                                switch (playerControlsListener.kind) {
                                    case 0:
                                        PlayerScene playerScene = (PlayerScene) playerControlsListener.target;
                                        // Under autoPlay, the speed and the speed-up indicator are
                                        // left as they are.
                                        if (playerScene.autoPlay) {
                                            break;
                                        } else {
                                            androidx.media3.common.Player mediaPlayer = playerScene.getPlayerView().getPlayer();
                                            if (mediaPlayer != null && !playerScene.isDragging) {
                                                PlayerViewModel playerViewModel = playerScene.getPlayerViewModel();
                                                // currentSpeed was saved by the long press before
                                                // doubling, so this puts the original speed back.
                                                playerViewModel.mutableSpeed.setValue(Double.valueOf(playerViewModel.currentSpeed));
                                            }
                                            ((PlayerBinding) playerScene.requireBinding()).controller.showSpeedUp(false);
                                            break;
                                        }
                                    default:
                                        LocalPlayerScene localPlayerScene = (LocalPlayerScene) playerControlsListener.target;
                                        if (localPlayerScene.autoPlay) {
                                            break;
                                        } else {
                                            androidx.media3.common.Player mediaPlayer = localPlayerScene.getPlayerView().getPlayer();
                                            if (mediaPlayer != null && !localPlayerScene.isSeeking) {
                                                var localPlayerViewModel = localPlayerScene.getPlaybackViewModel();
                                                localPlayerViewModel.playbackSpeed.setValue(Double.valueOf(localPlayerViewModel.speedValue));
                                            }
                                            ((LocalPlayerBinding) localPlayerScene.requireBinding()).controller.showSpeedUp(false);
                                            break;
                                        }
                                }
                            }
                        } else {
                            // The seek target comes from the player's downTime field.
                            long seekTarget = cycVideoPlayer.downTime;
                            PlayerControlsListener playerControlsListener = (PlayerControlsListener) controlsCallback;
                            switch (playerControlsListener.kind) {
                                case 0:
                                    PlayerScene playerScene = (PlayerScene) playerControlsListener.target;
                                    if (!playerScene.isDragging && !playerScene.autoPlay) {
                                        // Resetting the baseline to 0 makes the next seek drag
                                        // capture a fresh start position.
                                        playerScene.lastProgressPosition = 0L;
                                        // The seek is performed only here, on release. The overlay
                                        // is then hidden, since 8 is View.GONE.
                                        playerScene.seekTo(seekTarget);
                                        playerScene.getPlayerControls().views.seekOverlay.setVisibility(8);
                                    }
                                    break;
                                default:
                                    LocalPlayerScene localPlayerScene = (LocalPlayerScene) playerControlsListener.target;
                                    if (!localPlayerScene.isSeeking && !localPlayerScene.autoPlay) {
                                        localPlayerScene.lastProgressTime = 0L;
                                        androidx.media3.common.Player mediaPlayer = localPlayerScene.getPlayerView().getPlayer();
                                        if (mediaPlayer != null) {
                                            anime = (androidx.media3.common.BasePlayer) mediaPlayer;
                                            // Command 5 is
                                            // Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM. Without
                                            // it the seek is skipped, but the overlay is still
                                            // hidden.
                                            if (anime.isCommandAvailable(5)) {
                                                anime.seekTo(seekTarget);
                                            }
                                        }
                                        localPlayerScene.getPlayerControls().views.seekOverlay.setVisibility(8);
                                    }
                                    break;
                            }
                        }
                    } else {
                        PlayerControlsListener playerControlsListener = (PlayerControlsListener) controlsCallback;
                        switch (playerControlsListener.kind) {
                            case 0:
                                PlayerScene playerScene = (PlayerScene) playerControlsListener.target;
                                // Brightness drag ended: -1 makes the next drag capture its start
                                // again, and the window keeps the brightness last set.
                                playerScene.pendingVolume = -1.0f;
                                ((PlayerBinding) playerScene.requireBinding()).controller.overlay.brightnessIndicator.setVisibility(8);
                                break;
                            default:
                                LocalPlayerScene localPlayerScene = (LocalPlayerScene) playerControlsListener.target;
                                localPlayerScene.volumeOverride = -1.0f;
                                ((LocalPlayerBinding) localPlayerScene.requireBinding()).controller.overlay.brightnessIndicator.setVisibility(8);
                                break;
                        }
                    }
                } else {
                    PlayerControlsListener playerControlsListener = (PlayerControlsListener) controlsCallback;
                    switch (playerControlsListener.kind) {
                        case 0:
                            PlayerScene playerScene = (PlayerScene) playerControlsListener.target;
                            // Volume drag ended: -1 makes the next drag capture its start volume
                            // again, and the indicator is hidden.
                            playerScene.pendingBrightness = -1.0f;
                            ((PlayerBinding) playerScene.requireBinding()).controller.overlay.volumeIndicator.setVisibility(8);
                            break;
                        default:
                            LocalPlayerScene localPlayerScene = (LocalPlayerScene) playerControlsListener.target;
                            localPlayerScene.screenBrightnessOverride = -1.0f;
                            ((LocalPlayerBinding) localPlayerScene.requireBinding()).controller.overlay.volumeIndicator.setVisibility(8);
                            break;
                    }
                }
            }
        } else {
            // Down event: each touch starts with no mode, so a new drag can pick a different one.
            if (cycVideoPlayer.gestureState != GestureMode.None) {
                cycVideoPlayer.gestureState = GestureMode.None;
            }
            PlayerControlsListener playerControlsListener = (PlayerControlsListener) controlsCallback;
            switch (playerControlsListener.kind) {
                case 0:
                    PlayerScene playerScene = (PlayerScene) playerControlsListener.target;
                    // Whether the controls are shown (their playing flag) is recorded on the down event.
                    // onSingleTapConfirmed therefore acts on the state as it was before the tap.
                    playerScene.keepScreenOn = ((PlayerBinding) playerScene.requireBinding()).controller.overlay.controls.playing;
                    break;
                default:
                    LocalPlayerScene localPlayerScene = (LocalPlayerScene) playerControlsListener.target;
                    localPlayerScene.pipEnabled = ((LocalPlayerBinding) localPlayerScene.requireBinding()).controller.overlay.controls.playing;
                    break;
            }
        }
        // Every event that gets this far is consumed, including moves too small to classify and
        // actions other than down, move and up.
        return true;
    }
}
