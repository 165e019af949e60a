package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

/**
 * A {@link RecyclerView.ViewHolder} that keeps the binding of its item views.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;
    public final SelectableAdapter adapter;

    /**
     * The binding's root view becomes this holder's item view.
     */
    public BindingViewHolder(SelectableAdapter adapter, ItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public static final int DEFAULT_TYPE = 0;
}
