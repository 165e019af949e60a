/*
 * One listener class serves two actions on PlaylistFragment, chosen by the mode fixed at
 * construction, so each button needs its own instance.
 */
package app.player.info;

import android.view.View;

import app.download.scene.LocalDownloadScene;
import com.bytedance.scene.navigation.NavigationSceneGetter;

public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final PlaylistFragment target;

    public ClickActionListener(PlaylistFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PlaylistFragment target = this.target;
        // Mode 0 closes the panel; any other mode pushes the local download scene onto navigation.
        switch (mode) {
            case 0:
                target.getOnClose().invoke();
                break;
            default:
                // The navigation scene is looked up from the fragment at click time, not stored.
                NavigationSceneGetter.requireNavigationScene(target).e0(LocalDownloadScene.class, null, null);
                break;
        }
    }
}
