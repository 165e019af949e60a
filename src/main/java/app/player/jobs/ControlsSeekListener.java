/*
 * Drives the player from the controls' time bar. While the thumb moves, only the position label
 * changes; when a scrub starts, the controls are forced visible; when it ends normally, the owning
 * scene seeks and restarts its playback job. The scene is reached through the controls' listener,
 * which must be a PlayerControlsListener whose kind picks a PlayerScene (0) or a LocalPlayerScene
 * (any other value).
 */
package app.player.jobs;

import app.logging.FlowUtils;
import app.config.TimeFormatter;
import app.player.ControlsListener;
import app.scene.flow.BindingGroupScene;
import androidx.media3.common.Player;
import androidx.media3.ui.TimeBar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import top.calmetra.talnotia.player.PlayerControls;
import top.calmetra.talnotia.player.PlayerScene;
import top.calmetra.talnotia.scene.video.LocalPlayerScene;

public final class ControlsSeekListener implements TimeBar.OnScrubListener {

    /**
     * Shared with the scene; its controlsListener must be set before any scrub, or start and stop
     * throw.
     */
    public final PlayerControls controls;

    public ControlsSeekListener(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long progress) {
        // Only the position label changes here; the player is not moved until onScrubStop.
        long milliseconds = DurationKt.toDuration(progress, DurationUnit.MILLISECONDS);
        controls.binding.positionText.setText(TimeFormatter.format(milliseconds));
    }

    @Override
    public final void onScrubStart(TimeBar timeBar, long progress) {
        // The progress arrives in milliseconds and is turned into a Kotlin Duration value before
        // formatting.
        long milliseconds = DurationKt.toDuration(progress, DurationUnit.MILLISECONDS);
        PlayerControls controls = this.controls;
        controls.binding.positionText.setText(TimeFormatter.format(milliseconds));
        ControlsListener listener = controls.controlsListener;
        // An unset listener is reported the way Kotlin reports an uninitialized lateinit property;
        // the throw null after it is never reached.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controlsListener");
            throw null;
        }
        // Assumes that the listener is a PlayerControlsListener; any other ControlsListener type
        // throws ClassCastException here.
        PlayerControlsListener controlsListener = (PlayerControlsListener) listener;
        int kind = controlsListener.kind;
        BindingGroupScene target = controlsListener.target;
        switch (kind) {
            case 0:
                ((PlayerScene) target).getPlayerViewModel().setControlsVisible(true);
                break;
            default:
                ((LocalPlayerScene) target).getPlaybackViewModel().setControlsVisible(true);
                break;
        }
    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long progress, boolean canceled) {
        // A cancelled scrub returns before the listener is read, so no seek happens and the
        // playback job is not restarted.
        if (canceled)
            return;
        PlayerControls controls = this.controls;
        ControlsListener listener = controls.controlsListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controlsListener");
            throw null;
        }
        PlayerControlsListener controlsListener = (PlayerControlsListener) listener;
        int kind = controlsListener.kind;
        BindingGroupScene target = controlsListener.target;
        switch (kind) {
            case 0: {
                PlayerScene scene = (PlayerScene) target;
                // PlayerScene seeks through its own seekTo, and its view model's playback job is
                // then restarted.
                scene.seekTo(progress);
                scene.getPlayerViewModel().startPlaybackJob();
                break;
            }
            default: {
                LocalPlayerScene scene = (LocalPlayerScene) target;
                Player session = scene.getPlayerView().getPlayer();
                // The local scene calls the player directly. It skips the seek when the view has
                // no player or the player does not allow seeking within the current item, and it
                // restarts the playback job either way.
                if (session != null) {
                    if (session.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)) {
                        session.seekTo(progress);
                    }
                }
                scene.getPlaybackViewModel().startPlaybackJob();
                break;
            }
        }
    }
}
