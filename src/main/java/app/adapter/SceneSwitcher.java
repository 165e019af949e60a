/*
 * Keeps one scene of a LegacyScenePagerAdapter marked visible. PageChangeListener calls
 * updateVisibleScene after each scroll or selection; once the pager is idle it finds the scene
 * cached for the current page, sets the visibility hint off on every other cached scene, makes
 * sure the chosen scene is added to the scene manager with an "f" plus id tag, and then sets its
 * hint on. viewPager must be assigned before the first call.
 */
package app.adapter;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.scene.group.UserVisibleHintGroupScene;
import com.bytedance.scene.group.b_2;

import app.checks.NullChecks;
import app.paging2.SceneDataObserver;
import app.scene.LegacyScenePagerAdapter;
import app.support.SupportUtils;

public final class SceneSwitcher {
    public PageChangeListener pageChangeListener;
    public SceneDataObserver sceneRegistry;
    public ViewPager2 viewPager;
    public final LegacyScenePagerAdapter host;
    /**
     * Page id last made visible; -1 matches no page, so the first idle update always proceeds.
     */
    public long currentItemId;

    public SceneSwitcher(LegacyScenePagerAdapter host) {
        this.host = host;
        this.currentItemId = -1L;
    }

    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (!(parent instanceof ViewPager2)) {
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
        }
        return (ViewPager2) parent;
    }

    /**
     * force reruns the work even when the current page equals currentItemId.
     */
    public final void updateVisibleScene(boolean force) {
        ViewPager2 vp = viewPager;
        NullChecks.checkNotNull(vp);
        // 0 is ViewPager2.SCROLL_STATE_IDLE; calls made while dragging or settling return, and the
        // next scroll-state callback, on reaching idle, retries.
        if (vp.getScrollState() != 0) {
            return;
        }
        if (host.sceneCache.isEmpty()) {
            return;
        }
        ViewPager2 vp2 = viewPager;
        NullChecks.checkNotNull(vp2);
        int pos = vp2.getCurrentItem();

        // only the first two pages are handled
        if (pos >= 2) {
            return;
        }

        // The position is used directly as the scene id, so page 1 is looked up as id 1.
        long pageId = pos;
        if (pageId == currentItemId && !force) {
            return;
        }

        UserVisibleHintGroupScene current = (UserVisibleHintGroupScene) host.sceneCache.findSceneById(pageId);
        if (current == null) {
            return;
        }
        // currentItemId is updated only after a cached scene was found, so a miss leaves the
        // previous page recorded and a later call retries.
        currentItemId = pageId;

        // hide every scene except the one at the current position
        int sceneCount = host.sceneCache.getSceneCount();
        UserVisibleHintGroupScene selectedScene = null;

        for (int i = 0; i < sceneCount; ++i) {
            long sceneId = host.sceneCache.getIdAt(i);
            Object sceneObj = host.sceneCache.getSceneAt(i);
            UserVisibleHintGroupScene scene = (UserVisibleHintGroupScene) sceneObj;

            boolean idMatches = currentItemId == sceneId;
            if (idMatches) {
                selectedScene = scene;
            } else {
                scene.n0(false);
            }
        }

        if (selectedScene != null) {
            // When g0 is false for the chosen scene, Y is passed the container id recorded for
            // this page, the scene and a tag such as "f1" for page 1; the container id must exist
            // or checkNotNull fails.
            if (!host.sceneManager.g0(selectedScene)) {
                b_2 sceneManager = host.sceneManager;
                Object item = host.containerIds.get(currentItemId);
                NullChecks.checkNotNull(item);
                int id1 = ((Number) item).intValue();
                String tag = SupportUtils.concatLong("f", currentItemId);

                sceneManager.Y(id1, selectedScene, tag);
            }

            selectedScene.n0(true);
        }
    }
}
