/*
 * Keeps the home indicator in step with the pager by passing each selected page index unchanged to
 * indicator.setSelectedIndex.
 */
package app.fragment;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.HomeBinding;

public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment host;

    public PageSelectedListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        ((HomeBinding) this.host.requireBinding()).indicator.setSelectedIndex(i);
    }
}
