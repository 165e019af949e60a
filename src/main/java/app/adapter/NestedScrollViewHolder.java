/*
 * Wraps a NestedScrollableHost as a row's item view and keeps a typed reference to it in host for
 * binding code.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import top.calmetra.talnotia.widget.NestedScrollableHost;

public final class NestedScrollViewHolder extends RecyclerView.ViewHolder {
    public final NestedScrollableHost host;

    public NestedScrollViewHolder(NestedScrollableHost nestedScrollableHost) {
        super(nestedScrollableHost);
        this.host = nestedScrollableHost;
    }
}
