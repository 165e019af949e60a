/*
 * Keeps the tab strip in step with a ViewPager2: each time a page becomes selected, the tab at the
 * same position in the scene's PlayerBinding is selected too.
 */
package app.player.jobs;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.PlayerBinding;
import top.calmetra.talnotia.player.PlayerScene;

public final class PageSelectionListener extends ViewPager2.OnPageChangeCallback {

    public final PlayerScene scene;

    public PageSelectionListener(PlayerScene scene) {
        this.scene = scene;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        ((PlayerBinding) this.scene.requireBinding()).tabs.select(position);
    }
}
