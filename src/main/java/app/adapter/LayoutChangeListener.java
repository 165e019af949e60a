/*
 * Waits for a scene's FrameLayout container to be placed into a parent before attaching the scene.
 * On each layout change it checks the container's parent, and once one exists it unregisters
 * itself and hands the pending ContainerHolder to the owner's attachScene. The listener must be
 * registered on the container itself, since it removes itself from that view.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;


// Attaches the pending scene once the container has a parent
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final FrameLayout container;
    public final RecyclerView.Adapter owner;
    public final ContainerHolder pendingScene;
    public final int actionType; // 0=LegacyScenePagerAdapter, otherwise ScenePagerAdapter2

    public LayoutChangeListener(FrameLayout frameLayout, RecyclerView.Adapter queue, ContainerHolder containerHolder, int type) {
        this.actionType = type;
        this.container = frameLayout;
        this.owner = queue;
        this.pendingScene = containerHolder;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        var frame = this.container;
        // Layout passes that happen before the container is attached do nothing, and the listener
        // stays registered for the next pass.
        if (frame.getParent() != null) {
            RecyclerView.Adapter adapter = this.owner;
            ContainerHolder holder = this.pendingScene;
            int type = this.actionType;
            // Removing the listener before attaching means the scene is attached once, even though
            // later layout passes keep firing on the same container.
            frame.removeOnLayoutChangeListener(this);
            // Either branch calls attachScene on the owner cast to ScenePagerAdapter2, so the
            // owner has to be of that type whatever actionType holds.
            switch (type) {
                case 0 -> ((ScenePagerAdapter2) adapter).attachScene(holder);
                default -> ((ScenePagerAdapter2) adapter).attachScene(holder);
            }
        }
    }
}
