/*
 * Click handler tied to a PlayerTab and a position. Positions 0 and 1 select that tab index; any
 * other position opens ColorPickerFragment through the navigator DeviceFeatures finds for the
 * tab's host.
 */
package app.ui;

import android.view.View;

import app.device.DeviceFeatures;
import app.player.jobs.ColorPickerFragment;
import top.calmetra.talnotia.widget.PlayerTab;

public final class TabClickListener implements View.OnClickListener {
    public final int position;
    public final PlayerTab tab;

    public TabClickListener(PlayerTab playerTab, int position) {
        this.position = position;
        this.tab = playerTab;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultIndex;
        int position = this.position;
        PlayerTab playerTab = this.tab;
        // Position 2 or higher, and any negative value, reaches the navigation branch instead of
        // selecting a tab; e0 receives the fragment class and two nulls.
        switch (position) {
            case 0:
                defaultIndex = PlayerTab.DEFAULT_INDEX;
                playerTab.select(0);
                break;
            case 1:
                defaultIndex = PlayerTab.DEFAULT_INDEX;
                playerTab.select(1);
                break;
            default:
                defaultIndex = PlayerTab.DEFAULT_INDEX;
                DeviceFeatures.navigatorOf(DeviceFeatures.findHost(playerTab)).e0(ColorPickerFragment.class, null, null);
                break;
        }
    }
}
