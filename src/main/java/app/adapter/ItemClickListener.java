/*
 * Opens a history video through DeviceFeatures.openVideo with its vodId and name, the clicked view
 * and the drawable the holder's image shows at click time.
 */
package app.adapter;

import android.view.View;

import app.model2.HistoryVideoItemData;

import app.device.DeviceFeatures;

import top.calmetra.talnotia.widget.RCImageView;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final HistoryVideoItemData item;
    public final ViewHolder holder;

    public ItemClickListener(HistoryVideoItemData item, ViewHolder holder, int type) {
        this.type = type;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Both type values make the same call; ContentAdapter gives type 0 to the item root and
        // type 1 to its image, so only the clicked view passed on differs.
        switch (type) {
            case 0:
                DeviceFeatures.openVideo(item.vodId, ((RCImageView) holder.binding.image).getDrawable(), view,
                        item.name);
                return;
            default:
                DeviceFeatures.openVideo(item.vodId, ((RCImageView) holder.binding.image).getDrawable(), view,
                        item.name);
                return;
        }
    }
}
