/*
 * Shows paged ResultEntry items as ResultItemView rows. onCreateViewHolder builds a full-width row
 * wrapped in BindingViewHolder2, and onBindViewHolder fills it from the item at that position. The
 * shared itemCallback, of kind 20, matches entries by id.
 */
package app.adapter;

import top.calmetra.talnotia.R;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z_2;

import java.util.Collection;

import app.model2.ResultEntry;
import app.ui.ResultItemView;
import androidx.paging.PagingDataAdapter;

public final class ListItemAdapter extends PagingDataAdapter {
    public static final ItemCallback itemCallback = new ItemCallback(20);

    /**
     * The comparer is passed straight to the paging base class; the static itemCallback is one
     * ready value for it.
     */
    public ListItemAdapter(z_2 itemCallback) {
        super(itemCallback);
    }

    @Override // androidx.paging.PagingDataAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder2 viewHolder = (BindingViewHolder2) holder;
        ResultEntry entry = (ResultEntry) getItem(position);
        // getItem gives null for a position not yet loaded. The row then keeps whatever it showed
        // before.
        if (entry != null) {
            ResultItemView view = viewHolder.binding;
            String title = entry.title;
            view.setDescription(title);
            String description = entry.description;
            // Empty descriptions fall back to a placeholder text resource
            view.setTitle(description.length() == 0 ? view.getContext().getString(R.string.no_description) : description);
            view.setSubtitle(entry.subtitle);
            view.setTags((Collection) entry.tags);
            view.loadImage(entry.note);
            // The drawable is read after loadImage is called, so the click listeners get whatever
            // image the view holds at bind time.
            Drawable drawable = view.getImageDrawable();
            view.setClickListeners(entry.id, drawable, title);
        }
    }

    @Override // androidx.paging.PagingDataAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ResultItemView view = new ResultItemView(parent.getContext(), 1);
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new BindingViewHolder2(view);
    }
}
