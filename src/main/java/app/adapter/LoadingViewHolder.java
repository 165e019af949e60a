/*
 * Implements the LoadStateViewHolder show and hide calls by toggling the binding's progress view.
 */
package app.adapter;

import android.view.View;

import app.binding.LoadingItemBinding;
import app.loading.LoadStateViewHolder;

/**
 * Item ViewHolder used to show the loading (ProgressBar) item.
 */
public final class LoadingViewHolder extends LoadStateViewHolder {
    public final LoadingItemBinding binding;

    public LoadingViewHolder(LoadingItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public final void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        binding.progress.setVisibility(View.GONE);
    }
}
