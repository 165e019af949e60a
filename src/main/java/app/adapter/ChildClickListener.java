/*
 * Opens a video from a ResultItemView click, passing DeviceFeatures.openVideo the video's vodId
 * and name and the item view's current image drawable. The (itemView, video) constructor sets type
 * 0, which passes the stored item view; the (video, itemView) constructor sets type 1, which
 * passes the clicked view instead.
 */
package app.adapter;

import android.view.View;

import app.model2.VideoItemData;
import app.ui.ResultItemView;

import app.device.DeviceFeatures;

public final class ChildClickListener implements View.OnClickListener {
    public final int type;
    public final ResultItemView itemView;
    public final VideoItemData video;

    public ChildClickListener(ResultItemView itemView, VideoItemData video) {
        type = 0;
        this.itemView = itemView;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                DeviceFeatures.openVideo(video.vodId, itemView.getImageDrawable(), itemView, video.name);
                return;
            default: {
                DeviceFeatures.openVideo(video.vodId, itemView.getImageDrawable(), view, video.name);
                return;
            }
        }
    }

    public ChildClickListener(VideoItemData video, ResultItemView itemView) {
        type = 1;
        this.video = video;
        this.itemView = itemView;
    }
}
