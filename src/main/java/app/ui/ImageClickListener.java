/*
 * Click listener that holds an item id, a drawable and a text, and on click passes them with the
 * clicked view to DeviceFeatures.openDetail.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.device.DeviceFeatures;

public final class ImageClickListener implements View.OnClickListener {
    /**
     * ResultItemView.setClickListeners builds these with codes 0 to 3. Every branch of onClick
     * makes the same openDetail call, so the code does not change the outcome.
     */
    public final int actionType;
    public final int itemId;
    public final Drawable icon;
    public final String text;

    public ImageClickListener(int itemId, Drawable drawable, String text, int actionType) {
        this.actionType = actionType;
        this.itemId = itemId;
        this.icon = drawable;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionType = this.actionType;
        String text = this.text;
        Drawable drawable = this.icon;
        int itemId = this.itemId;
        switch (actionType) {
            case 0:
                DeviceFeatures.openDetail(itemId, drawable, view, text);
                break;
            case 1:
                DeviceFeatures.openDetail(itemId, drawable, view, text);
                break;
            case 2:
                DeviceFeatures.openDetail(itemId, drawable, view, text);
                break;
            default:
                DeviceFeatures.openDetail(itemId, drawable, view, text);
                break;
        }
    }
}
