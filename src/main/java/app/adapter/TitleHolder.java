package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public final SingleLineTextView titleView;
    public final SingleLineTextView subtitleView;
    public final LinearLayout container;

    public TitleHolder(ListItemBinding binding) {
        super(binding.getRoot());
        // Both casts assume the binding's first and second views are SingleLineTextViews; any
        // other view type throws ClassCastException.
        this.titleView = (SingleLineTextView) binding.firstView;
        this.subtitleView = (SingleLineTextView) binding.secondView;
        this.container = binding.getRoot();
    }
}
