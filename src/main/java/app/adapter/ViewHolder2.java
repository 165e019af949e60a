/*
 * Holder for one history row, using the binding's root as item view and keeping the binding for
 * ItemAdapter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HistoryItemBinding;

public final class ViewHolder2 extends RecyclerView.ViewHolder {
    public final HistoryItemBinding binding;

    public ViewHolder2(HistoryItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
