package app.adapter;

import androidx.recyclerview.widget.K0_2;

import app.binding.HistoryItemBinding;

public final class ViewHolder2 extends K0_2 {
    public final HistoryItemBinding binding;

    public ViewHolder2(HistoryItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
