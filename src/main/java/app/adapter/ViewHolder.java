package app.adapter;

import androidx.recyclerview.widget.K0_2;

import app.binding.RecentVideoItemBinding;

public final class ViewHolder extends K0_2 {
    public final RecentVideoItemBinding binding;

    public ViewHolder(RecentVideoItemBinding binding) {
        super(binding.rootView());
        this.binding = binding;
    }
}
