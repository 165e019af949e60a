/*
 * Builds a holder from an ItemBinding whose root is a FrameLayout, whose first slot is the
 * ImageView and whose second slot is the SingleLineTextView.
 */
package app.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class ImageTextViewHolder2 extends RecyclerView.ViewHolder {
    public final SingleLineTextView textView;
    public final ImageView iconView;

    public ImageTextViewHolder2(ItemBinding binding) {
        super((FrameLayout) binding.root);
        // If the binding carries other types in these slots, the casts throw ClassCastException.
        this.textView = (SingleLineTextView) binding.second;
        this.iconView = (ImageView) binding.first;
    }
}
