/*
 * Passes each selected schedule page index unchanged to weekView.setSelectedIndex, keeping the
 * week view in step with the pager.
 */
package app.fragment;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.ScheduleBinding;

public final class PagerSelectListener extends ViewPager2.OnPageChangeCallback {
    public final ScheduleFragment host;

    public PagerSelectListener(ScheduleFragment scheduleFragment) {
        this.host = scheduleFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        ((ScheduleBinding) this.host.getBinding()).weekView.setSelectedIndex(i);
    }
}
