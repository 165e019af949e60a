/*
 * RecyclerView holder that keeps the WidthImageView passed as its itemView in a typed field for
 * adapters to bind.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import top.calmetra.talnotia.widget.WidthImageView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public final WidthImageView imageView;

    public ImageHolder(WidthImageView widthImageView) {
        super(widthImageView);
        this.imageView = widthImageView;
    }
}
