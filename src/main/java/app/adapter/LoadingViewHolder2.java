/*
 * Loading-state holder over a VideoItemBinding whose hide and show only toggle the cover view:
 * GONE (8) removes it from layout and VISIBLE (0) shows it.
 */
package app.adapter;

import app.binding.VideoItemBinding;
import app.selection.LoadingHolderBase;

public final class LoadingViewHolder2 extends LoadingHolderBase {
    public final VideoItemBinding binding;

    public LoadingViewHolder2(VideoItemBinding videoItemBinding) {
        super(videoItemBinding.getRoot());
        this.binding = videoItemBinding;
    }

    @Override
    public final void hide() {
        this.binding.cover.setVisibility(8);
    }

    @Override
    public final void show() {
        this.binding.cover.setVisibility(0);
    }
}
