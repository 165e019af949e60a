/*
 * Forwards Media3 player callbacks to the owning player scene; kind 0 expects a PlayerScene and
 * any other value a LocalPlayerScene. onEvents refreshes the saved progress and the time texts,
 * onIsPlayingChanged clears loading when playback starts, and onPlaybackStateChanged maps each
 * playback state to loading, ready or finished handling. The PlayerScene branch also pauses and
 * starts its danmaku player in step with playback, so that scene's danmakuPlayer must be set
 * before those callbacks reach it. The local branch does no danmaku work, and both branches write
 * the same flags, each on its own view model.
 */
package app.player.jobs;

import app.config.TimeFormatter;
import app.logging.FlowUtils;
import app.scene.flow.BindingGroupScene;
import androidx.media3.common.Player;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import com.kuaishou.akdanmaku.ui.DanmakuPlayer;
import top.calmetra.talnotia.player.PlayerScene;
import top.calmetra.talnotia.scene.video.LocalPlayerScene;

public final class PlayerListener implements Player.Listener {

    /**
     * Selects the scene type; the target cast in each callback throws ClassCastException if the
     * target does not match.
     */
    public final int kind;
    public final BindingGroupScene target;

    public PlayerListener(BindingGroupScene target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        int kind = this.kind;
        // The position used when the player reports the unknown-time marker.
        long defaultValue = 0L;
        BindingGroupScene target = this.target;
        switch (kind) {
            case 0:
                // The first event group only refreshes the saved progress; the second also
                // rewrites the time texts and the time bar. Event 13 is in both groups, so one
                // event batch that contains it syncs progress twice.
                if (events.containsAny(4, 5, 7, 13)) {
                    PlayerScene _this = (PlayerScene) target;
                    _this.syncProgress();
                }
                if (events.containsAny(11, 0, 13)) {
                    PlayerScene _this = (PlayerScene) target;
                    // The time texts change only when the view holds a player that allows command
                    // 16; otherwise only syncProgress runs.
                    Player instance = _this.getPlayerView().getPlayer();
                    if (instance != null) {
                        Player session = instance;
                        if (session.isCommandAvailable(16)) {
                            long duration = instance.getDuration();
                            // -9223372036854775807 marks an unknown time
                            long position = session.getCurrentPosition() != -9223372036854775807L ? session.getCurrentPosition() : defaultValue;
                            // Duration and position both pass through toDuration before
                            // formatting; the time bar gets them in milliseconds.
                            long total = DurationKt.toDuration(duration, DurationUnit.MILLISECONDS);
                            long progress = DurationKt.toDuration(position, DurationUnit.MILLISECONDS);
                            // durationText and totalDurationText both receive the same total.
                            _this.getPlayerControls().binding.positionText.setText(TimeFormatter.format(progress));
                            _this.getPlayerControls().binding.durationText.setText(TimeFormatter.format(total));
                            _this.getPlayerControls().binding.totalDurationText.setText(TimeFormatter.format(total));
                            _this.getPlayerControls().binding.timeBar.setDuration(duration);
                            _this.getPlayerControls().binding.timeBar.setPosition(position);
                        }
                    }
                    // Runs even when no player is attached, after the texts are set, so the saved
                    // progress follows each of these events.
                    _this.syncProgress();
                }
                break;
            default:
                // The same handling as kind 0, except that progress is saved through
                // updateProgress on the local scene.
                if (events.containsAny(4, 5, 7, 13)) {
                    LocalPlayerScene _this = (LocalPlayerScene) target;
                    _this.updateProgress();
                }
                if (events.containsAny(11, 0, 13)) {
                    LocalPlayerScene _this = (LocalPlayerScene) target;
                    Player instance = _this.getPlayerView().getPlayer();
                    if (instance != null) {
                        Player session = instance;
                        if (session.isCommandAvailable(16)) {
                            long duration = instance.getDuration();
                            // -9223372036854775807 marks an unknown time
                            long position = session.getCurrentPosition() != -9223372036854775807L ? session.getCurrentPosition() : defaultValue;
                            long total = DurationKt.toDuration(duration, DurationUnit.MILLISECONDS);
                            long progress = DurationKt.toDuration(position, DurationUnit.MILLISECONDS);
                            _this.getPlayerControls().binding.positionText.setText(TimeFormatter.format(progress));
                            _this.getPlayerControls().binding.durationText.setText(TimeFormatter.format(total));
                            _this.getPlayerControls().binding.totalDurationText.setText(TimeFormatter.format(total));
                            _this.getPlayerControls().binding.timeBar.setDuration(duration);
                            _this.getPlayerControls().binding.timeBar.setPosition(position);
                        }
                    }
                    _this.updateProgress();
                }
                break;
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        int kind = this.kind;
        BindingGroupScene target = this.target;
        switch (kind) {
            case 0:
                // Only the switch to playing acts; a stop leaves the loading and play flags
                // as they were.
                if (isPlaying) {
                    PlayerScene _this = (PlayerScene) target;
                    _this.getPlayerViewModel().setLoading(false);
                    _this.getPlayerViewModel().setPlaying(true);
                    Player instance = _this.getPlayerView().getPlayer();
                    // Danmaku starts only if the player also reports playing at the time of this
                    // check; a view without a player skips the start.
                    if (instance != null && instance.isPlaying()) {
                        DanmakuPlayer danmakuPlayer = _this.danmakuPlayer;
                        if (danmakuPlayer == null) {
                            // As in the seek listener, an unset danmakuPlayer is reported as an
                            // uninitialized lateinit property.
                            Intrinsics.throwUninitializedPropertyAccessException("danmakuPlayer");
                            throw null;
                        }
                        danmakuPlayer.start(_this.danmakuConfig);
                    }
                }
                break;
            default:
                // The local branch sets only the two flags, without any danmaku step.
                if (isPlaying) {
                    LocalPlayerScene _this = (LocalPlayerScene) target;
                    _this.getPlaybackViewModel().setLoading(false);
                    _this.getPlaybackViewModel().setPlaying(true);
                }
                break;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        int kind = this.kind;
        BindingGroupScene target = this.target;
        switch (kind) {
            case 0:
                // Playback-state values outside 1 to 4 are ignored; states 1 and 2 both set
                // loading, and only 2 also pauses the danmaku.
                switch (playbackState) {
                    case 1:
                        PlayerScene _this = (PlayerScene) target;
                        _this.getPlayerViewModel().setLoading(true);
                        break;
                    case 2:
                        PlayerScene _this1 = (PlayerScene) target;
                        DanmakuPlayer danmakuPlayer = _this1.danmakuPlayer;
                        if (danmakuPlayer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("danmakuPlayer");
                            throw null;
                        }
                        // The danmaku pauses before the loading flag changes; danmakuPlayer
                        // must already be set.
                        danmakuPlayer.pause();
                        _this1.getPlayerViewModel().setLoading(true);
                        break;
                    case 3:
                        PlayerScene _this2 = (PlayerScene) target;
                        // autoPlay works once: on the first ready state it seeks to the progress
                        // stored in the video view model, and it is then cleared so later ready
                        // states do not seek again.
                        if (_this2.autoPlay) {
                            _this2.seekTo(((Number) _this2.getVideoViewModel().getProgressFlow().getValue()).longValue());
                            // When pipEnabled is set, the controls are not shown and the playback
                            // job is not started, but the seek and the clearing of autoPlay still
                            // happen.
                            if (!_this2.pipEnabled) {
                                _this2.getPlayerViewModel().setControlsVisible(true);
                                _this2.getPlayerViewModel().startPlaybackJob();
                            }
                            _this2.autoPlay = false;
                        }
                        // updateAspectRatio runs on every ready state, not only the first one.
                        _this2.updateAspectRatio();
                        Player instance = _this2.getPlayerView().getPlayer();
                        if (instance != null && instance.isPlaying()) {
                            DanmakuPlayer danmakuPlayer1 = _this2.danmakuPlayer;
                            if (danmakuPlayer1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("danmakuPlayer");
                                throw null;
                            }
                            danmakuPlayer1.start(_this2.danmakuConfig);
                        }
                        // Runs after the danmaku check, whatever the isPlaying check returned.
                        _this2.getPlayerViewModel().setLoading(false);
                        _this2.getPlayerViewModel().setPlaying(true);
                        break;
                    case 4:
                        PlayerScene _this3 = (PlayerScene) target;
                        DanmakuPlayer danmakuPlayer2 = _this3.danmakuPlayer;
                        if (danmakuPlayer2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("danmakuPlayer");
                            throw null;
                        }
                        // The danmaku is paused before the video view model is asked to play the
                        // next item.
                        danmakuPlayer2.pause();
                        _this3.getVideoViewModel().playNext();
                        break;
                }
                break;
            default:
                switch (playbackState) {
                    case 1:
                        LocalPlayerScene _this4 = (LocalPlayerScene) target;
                        _this4.getPlaybackViewModel().setLoading(true);
                        break;
                    case 2:
                        LocalPlayerScene _this5 = (LocalPlayerScene) target;
                        _this5.getPlaybackViewModel().setLoading(true);
                        break;
                    case 3:
                        LocalPlayerScene _this6 = (LocalPlayerScene) target;
                        // Unlike kind 0, the local branch clears autoPlay before the pip check and
                        // does no seek.
                        if (_this6.autoPlay) {
                            _this6.autoPlay = false;
                            if (!_this6.inPipMode) {
                                _this6.getPlaybackViewModel().setControlsVisible(true);
                                _this6.getPlaybackViewModel().startPlaybackJob();
                            }
                        }
                        // Runs on every ready state, before the loading and playing flags change.
                        _this6.applyVideoSize();
                        _this6.getPlaybackViewModel().setLoading(false);
                        _this6.getPlaybackViewModel().setPlaying(true);
                        break;
                    case 4:
                        LocalPlayerScene _this7 = (LocalPlayerScene) target;
                        // In this state the local scene refreshes its download view model instead
                        // of moving on to a next item.
                        _this7.getDownloadViewModel().refresh();
                        break;
                }
                break;
        }
    }
}
