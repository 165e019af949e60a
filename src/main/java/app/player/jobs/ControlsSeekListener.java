package app.player.jobs;

import app.logging.FlowUtils;
import app.config.TimeFormatter;
import app.player.ControlsListener;
import app.scene.flow.BindingGroupScene;
import app.ui.callback.SeekBarListener;
import kotlin.time.DurationUnit;
import app.util.Intrinsics;
import app.util.PlaybackSession;
import app.util.PlayerInstance;
import top.calmetra.talnotia.player.PlayerControls;
import top.calmetra.talnotia.player.PlayerScene;
import top.calmetra.talnotia.scene.video.LocalPlayerScene;

/**
 * Forwards seek-bar callbacks to the scene behind controls.controlsListener. That listener must be
 * a PlayerControlsListener, or the cast fails.
 */
public final class ControlsSeekListener implements SeekBarListener {

    public final PlayerControls controls;

    public ControlsSeekListener(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public final void onProgressUpdate(long progress) {
        // Only the position label changes here; the player is not moved until onSeekFinished.
        long milliseconds = FlowUtils.convertUnit(progress, DurationUnit.MILLISECONDS);
        controls.binding.positionText.setText(TimeFormatter.format(milliseconds));
    }

    @Override
    public final void onSeekPreview(long progress) {
        long milliseconds = FlowUtils.convertUnit(progress, DurationUnit.MILLISECONDS);
        PlayerControls controls = this.controls;
        controls.binding.positionText.setText(TimeFormatter.format(milliseconds));
        ControlsListener listener = controls.controlsListener;
        // controlsListener must be set before a seek preview starts, otherwise this throws.
        if (listener == null) {
            Intrinsics.throwUninitialized("controlsListener");
            throw null;
        }
        PlayerControlsListener controlsListener = (PlayerControlsListener) listener;
        int kind = controlsListener.kind;
        BindingGroupScene target = controlsListener.target;
        // Kind 0 means PlayerScene and any other kind means LocalPlayerScene, matching the kind
        // stored in PlayerControlsListener.
        switch (kind) {
            case 0:
                ((PlayerScene) target).getPlayerViewModel().setPlaying(true);
                break;
            default:
                ((LocalPlayerScene) target).getPlaybackViewModel().setPlaying(true);
                break;
        }
    }

    @Override
    public final void onSeekFinished(long progress, boolean canceled) {
        // A canceled drag leaves the position alone and does not restart the playback job.
        if (canceled)
            return;
        PlayerControls controls = this.controls;
        ControlsListener listener = controls.controlsListener;
        if (listener == null) {
            Intrinsics.throwUninitialized("controlsListener");
            throw null;
        }
        PlayerControlsListener controlsListener = (PlayerControlsListener) listener;
        int kind = controlsListener.kind;
        BindingGroupScene target = controlsListener.target;
        switch (kind) {
            case 0: {
                PlayerScene scene = (PlayerScene) target;
                // PlayerScene seeks through its own seekTo. The local scene seeks the session
                // directly, and only when command 5 is available.
                scene.seekTo(progress);
                scene.getPlayerViewModel().startPlaybackJob();
                break;
            }
            default: {
                LocalPlayerScene scene = (LocalPlayerScene) target;
                PlayerInstance instance = scene.getPlayerView().player;
                if (instance != null) {
                    PlaybackSession session = (PlaybackSession) instance;
                    if (session.isCommandAvailable(5)) {
                        session.seekTo(5, progress);
                    }
                }
                // The playback job restarts even when no player is attached or the seek was
                // skipped.
                scene.getPlaybackViewModel().startPlaybackJob();
                break;
            }
        }
    }
}
