/*
 * Keeps the search page's tab layout in step with its pager by selecting the same index each time
 * a page is selected.
 */
package app.fragment;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.SearchBinding;

public final class TabPageListener extends ViewPager2.OnPageChangeCallback {
    public final SearchFragment host;

    public TabPageListener(SearchFragment searchFragment) {
        this.host = searchFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        ((SearchBinding) this.host.requireBinding()).layout.select(i);
    }
}
