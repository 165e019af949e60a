/*
 * Pairs a scene with a kind code, which the seek listener reads as 0 for PlayerScene and any other
 * value for LocalPlayerScene, and serves as both controls callback and controls listener.
 */
package app.player.jobs;

import app.player.ControlsCallback;
import app.player.ControlsListener;
import app.scene.flow.BindingGroupScene;

public final class PlayerControlsListener implements ControlsCallback, ControlsListener {

    public final int kind;
    public final BindingGroupScene target;
    /** kind and target, under the names the click listener reads. */
    public final int type;
    public final BindingGroupScene listener;

    public PlayerControlsListener(BindingGroupScene target, int kind) {
        this.kind = kind;
        this.target = target;
        this.type = kind;
        this.listener = target;
    }
}
