/*
 * Wraps a VideoItemBinding as a LoadingHolderBase. Its hide and show switch only the cover view
 * between GONE and VISIBLE, and the rest of the row is left as it is.
 */
package app.adapter;

import app.binding.VideoItemBinding;
import app.selection.LoadingHolderBase;

public final class LoadingViewHolder3 extends LoadingHolderBase {
    public final VideoItemBinding binding;

    public LoadingViewHolder3(VideoItemBinding videoItemBinding) {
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
