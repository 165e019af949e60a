/*
 * Unpacks an ItemBinding into a row holder: the binding's root becomes the item view, its first
 * view the image and its second the single-line title, each cast to the expected widget type.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.WidthImageView;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {
    public final WidthImageView image;
    public final SingleLineTextView title;

    public ImageTextViewHolder(ItemBinding itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.image = (WidthImageView) itemBinding.first;
        this.title = (SingleLineTextView) itemBinding.second;
    }
}
