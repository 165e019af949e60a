/*
 * Click listener that opens the video detail for one VideoCardData, passing its vodId, its name,
 * the clicked view and the drawable the card's image view shows at click time.
 */
package app.adapter;

import android.view.View;

import app.binding.CardBinding;
import app.device.DeviceFeatures;
import app.model2.VideoCardData;
import top.calmetra.talnotia.widget.HeightImageView;

public final class ClickHandler implements View.OnClickListener {
    public final int actionType;
    public final VideoCardData item;
    public final CardBinding holder;

    public ClickHandler(VideoCardData item, CardBinding holder, int actionType) {
        this.actionType = actionType;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.actionType;
        CardBinding binding = this.holder;
        VideoCardData data = this.item;
        // Both action types make the same call; MultiTypeAdapter uses 0 for the listener on the
        // cover image and 1 for the one on the card root.
        switch (type) {
            case 0 -> DeviceFeatures.openVideoDetail(data.vodId, ((HeightImageView) binding.imageView).getDrawable(), view, data.name);
            default -> DeviceFeatures.openVideoDetail(data.vodId, ((HeightImageView) binding.imageView).getDrawable(), view, data.name);
        }
    }
}
