/*
 * Forwards ViewPager2 page callbacks to a SceneSwitcher: scroll-state changes and page selections
 * both ask it to refresh the visible scene without forcing, so the switcher skips work mid-scroll
 * or when the page hasn't changed.
 */
package app.adapter;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SceneSwitcher switcher;

    public PageChangeListener(SceneSwitcher adapter) {
        this.switcher = adapter;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        var currentSwitcher = switcher;
        boolean force = false;
        currentSwitcher.updateVisibleScene(force);
    }

    @Override
    public final void onPageSelected(int position) {
        var currentSwitcher = switcher;
        boolean force = false;
        currentSwitcher.updateVisibleScene(force);
    }
}
