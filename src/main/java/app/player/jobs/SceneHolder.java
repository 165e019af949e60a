/*
 * Wraps a single PlayerScene reference so it can be passed around as one value.
 */
package app.player.jobs;

import top.calmetra.talnotia.player.PlayerScene;

public final class SceneHolder {

    public final PlayerScene scene;

    public SceneHolder(PlayerScene scene) {
        this.scene = scene;
    }
}
