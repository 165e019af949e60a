/*
 * Holds a title row built from an ItemBinding. The binding's root is both the item view and the
 * LinearLayout container, and its first and second slots are the title and subtitle text views.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public final SingleLineTextView titleView;
    public final SingleLineTextView subtitleView;
    public final LinearLayout container;

    public TitleHolder(ItemBinding binding) {
        super(binding.getRoot());
        this.titleView = (SingleLineTextView) binding.first;
        this.subtitleView = (SingleLineTextView) binding.second;
        this.container = (LinearLayout) binding.getRoot();
    }
}
