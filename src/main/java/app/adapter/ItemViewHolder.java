/*
 * Holds a section item's title, subtitle and road views, taken from a TvListItemBinding so
 * ContentAdapter reaches them directly.
 */
package app.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TvListItemBinding;

import top.calmetra.talnotia.widget.SingleLineTextView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int INDEX = 0;

    public final SingleLineTextView titleView;
    public final SingleLineTextView subtitleView;
    /**
     * Container of the video rows; ContentAdapter clears and refills it on each bind.
     */
    public final LinearLayout road;

    public ItemViewHolder(TvListItemBinding binding) {
        super((RelativeLayout) binding.root);
        titleView = binding.title;
        subtitleView = binding.subtitle;
        road = (LinearLayout) binding.road;
    }
}
