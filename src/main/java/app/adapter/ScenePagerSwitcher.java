package app.adapter;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.scene.group.UserVisibleHintGroupScene;
import com.bytedance.scene.group.b_2;

import java.util.Objects;
import app.paging2.SceneDataObserver;

/**
 * A switcher responsible for passing a visibility change between host Scenes.
 * <p>
 * A source of the visibility change is a {@link UserVisibleHintGroupScene}.
 * <p>
 * A mechanism of calling scene's visibility is done by {@link UserVisibleHintGroupScene#n0}.
 */
public final class ScenePagerSwitcher {
    public PageScrollCallback pageChangeCallback;
    public SceneDataObserver sceneRegistry;
    public ViewPager2 viewPager;
    public final ScenePagerAdapter2 adapter;

    public long currentItemId;

    public ScenePagerSwitcher(ScenePagerAdapter2 adapter) {
        this.adapter = adapter;
        // -1 means no scene has been shown yet. Positions start at 0, so the first update always
        // proceeds.
        currentItemId = -1L;
    }

    /**
     * The RecyclerView must be the direct child of a ViewPager2, otherwise this throws.
     */
    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (!(parent instanceof ViewPager2)) {
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
        }
        return (ViewPager2) parent;
    }

    public final void updateVisibleScene(boolean stateRestored) {
        ViewPager2 pager = viewPager;
        Objects.requireNonNull(pager);
        if (pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            return; // should not update when scrolling, wait for the scroll to be idle
        }
        if (adapter.sceneCache.isEmpty() || adapter.getItemCount() == 0) {
            return; //ViewPager2 scene slots not initialized
        }

        ViewPager2 currentPager = viewPager;
        Objects.requireNonNull(currentPager);
        int currentPosition = currentPager.getCurrentItem();
        // Any position below the item count is handled. This check skips a current item that is
        // out of range after the list shrinks.
        if (currentPosition >= adapter.getItemCount()) {
            return;
        }

        // The page position is used as the scene id, so scene ids must be equal to positions.
        long itemId = currentPosition;
        // stateRestored forces the same page to be applied again.
        if (itemId == currentItemId && !stateRestored) {
            return; //Scene didnt change
        }

        UserVisibleHintGroupScene nextScene = (UserVisibleHintGroupScene) adapter.sceneCache.get(itemId);
        if (nextScene == null) {
            return; //Scene is not found
        }

        // currentItemId is set only after the scene is found, so a missing scene is retried on a
        // later call.
        currentItemId = itemId;

        UserVisibleHintGroupScene oldScene = null;

        // hide every scene except the one at the current position
        for (int i = 0, sceneCount = adapter.sceneCache.size(); i < sceneCount; ++i) {
            long id = adapter.sceneCache.keyAt(i);
            UserVisibleHintGroupScene scene = (UserVisibleHintGroupScene) adapter.sceneCache.valueAt(i);

            if (currentItemId == id) {
                oldScene = scene;
            } else {
                scene.n0(false);
            }
        }
        if (oldScene != null) {
            // When g0 reports false, the scene is passed to Y with its container id and a tag of
            // "f" plus the id. containerIds must hold an entry for this id.
            if (!adapter.sceneManager.g0(oldScene)) {
                b_2 sceneManager = adapter.sceneManager;
                Object containerId = adapter.containerIds.get(currentItemId);
                Objects.requireNonNull(containerId);
                sceneManager.Y(((Number) containerId).intValue(), oldScene, "f" + currentItemId);
            }
            // n0(true) is called last, after all other scenes have had n0(false).
            oldScene.n0(true);
        }
    }
}
