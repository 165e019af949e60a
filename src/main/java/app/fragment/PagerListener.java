/*
 * Keeps the collect page indicator in step with its pager by selecting the same index on every
 * page change.
 */
package app.fragment;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.CollectBinding;

public final class PagerListener extends ViewPager2.OnPageChangeCallback {
    public final CollectFragment host;

    public PagerListener(CollectFragment collectFragment) {
        this.host = collectFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        ((CollectBinding) this.host.requireBinding()).indicator.select(i);
    }
}
