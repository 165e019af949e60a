/*
 * Wraps a WidthImageView as a RecyclerView row and keeps it in a field so binding code reaches it
 * directly.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import top.calmetra.talnotia.widget.WidthImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final WidthImageView imageView;

    public ImageViewHolder(WidthImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
