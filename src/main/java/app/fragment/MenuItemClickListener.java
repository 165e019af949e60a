/*
 * Handles a menu item tap by the item index fixed at construction. Items 0, 1 and 2 open a web
 * page, each with its own fixed title. Items 3 to 5 do nothing. Item 6 and every other value call
 * d0 on the navigator found from the clicked view.
 */
package app.fragment;

import android.view.View;

import app.device.DeviceFeatures;
import top.calmetra.talnotia.widget.SearchTopBar;
import top.calmetra.talnotia.widget.TopBar;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int item;

    public MenuItemClickListener(int i) {
        this.item = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.item) {
            case 0:
                DeviceFeatures.openWebPage(view, "\u514d\u8d23\u58f0\u660e", "http://xxxx.xxx");
                return;
            case 1:
                DeviceFeatures.openWebPage(view, "\u9690\u79c1\u653f\u7b56", "http://xxxx.xxx");
                return;
            case 2:
                DeviceFeatures.openWebPage(view, "\u8054\u7cfb\u6211\u4eec", "http://xxxx.xxx");
                return;
            case 3:
            // Items 3, 4 and 5 fall through to the break and have no effect.
            case 4:
            case 5:
                break;
            case 6:
                int i = TopBar.DEFAULT_STYLE;
                DeviceFeatures.getNavigator(DeviceFeatures.findScene(view)).d0();
                break;
            default:
                int i2 = SearchTopBar.DEFAULT_STYLE;
                DeviceFeatures.getNavigator(DeviceFeatures.findScene(view)).d0();
                return;
        }
    }
}
