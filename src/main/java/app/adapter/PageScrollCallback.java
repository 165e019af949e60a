/*
 * Relays ViewPager2 scroll-state changes and page selections to
 * ScenePagerSwitcher.updateVisibleScene(false), which ignores calls made mid-scroll or for an
 * unchanged page.
 */
package app.adapter;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager page change callback for scene switching.
 */
public final class PageScrollCallback extends ViewPager2.OnPageChangeCallback {
    public final ScenePagerSwitcher switcher;

    public PageScrollCallback(ScenePagerSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switcher.updateVisibleScene(false);
    }

    @Override
    public final void onPageSelected(int position) {
        switcher.updateVisibleScene(false);
    }
}
