/*
 * Wraps an inner RecyclerView adapter so that header rows come before its items and footer rows
 * after them, in one position space laid out as headers, then inner items, then footers. Headers
 * and footers come either from FixedViews sets of plain views or from optional header and footer
 * adapters. Every position, view type, bind and lifecycle call is routed by first checking which
 * of the three ranges it falls in, then shifting it by the header count. A fixed view's view type
 * is its key offset by -1024 for headers or -2048 for footers, so onCreateViewHolder can recover
 * the key, and inner view types must stay outside those ranges. An observer on the inner adapter
 * translates its change events into this adapter's positions, using a saved item count to choose
 * between narrow range notifications and a full refresh.
 */
package com.kwad.sdk.lib.widget.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class HeaderFooterAdapter extends RecyclerView.Adapter {
    private RecyclerView.Adapter headerAdapter;
    private RecyclerView.Adapter footerAdapter;
    // Header view types are header keys shifted by -1024, footer view types are footer keys shifted by -2048.
    private int headerTypeMax = -1024;
    /**
     * Same bookkeeping for footer types, whose range starts at -2048.
     */
    private int footerTypeMax = -2048;
    /**
     * Inner item count last seen by the observer; -1 means unknown, which makes updateItemRange do
     * a full refresh and never matches a real count in onChanged.
     */
    private int itemCountSnapshot = -1;
    private RecyclerView.Adapter wrappedAdapter;
    private final FixedViews headerViews;
    private final FixedViews footerViews;
    /**
     * When set, onChanged works out inserted or removed ranges through updateItemRange instead of
     * comparing against the snapshot.
     */
    private boolean notifyPending;
    /**
     * When set, onChanged skips all range logic and refreshes the whole list.
     */
    private boolean suppressNotify = false;
    private final RecyclerView.AdapterDataObserver dataObserver;
    /**
     * Set by setupLayoutManager for a StaggeredGridLayoutManager; makes createHolderForView give
     * fixed views full-span layout params.
     */
    private boolean staggered;
    /**
     * When true, createHolderForView replaces each fixed view's layout params with ones the layout
     * manager accepts.
     */
    private boolean fixLayoutParams = true;
    private Set<WeakReference<Object>> referenceSet = new HashSet();
    private RecyclerView.AdapterDataObserver headerObserver;
    private RecyclerView.AdapterDataObserver footerObserver;

    /**
     * Keys come from mIndex, which only grows, so a removed key is never reused and each view
     * keeps its key. The key, not the position, becomes the view type. Example: add A, B and C
     * (keys 0, 1, 2), remove B, and position 1 now holds key 2.
     */
    public static final class FixedViews {
        public final SparseArray<View> views;
        public int mIndex = 0;

        public FixedViews() {
            this(null);
        }

        /**
         * Keys the given views 0, 1, 2 and so on in list order; unlike addView it does not skip
         * duplicates.
         */
        public FixedViews(List<View> list) {
            this.views = new SparseArray<>();
            if (list != null) {
                Iterator<View> it = list.iterator();
                while (it.hasNext()) {
                    this.views.put(this.mIndex++, it.next());
                }
            }
        }

        /**
         * Linear search through SparseArray.indexOfValue, which compares values by reference.
         */
        public final boolean containsView(View view) {
            return this.views.indexOfValue(view) >= 0;
        }

        /**
         * Returns false for a view already present, so callers notify only on a real change.
         */
        public final boolean addView(View view) {
            if (containsView(view)) {
                return false;
            }
            this.views.put(this.mIndex++, view);
            return true;
        }

        /**
         * Returns false when the view is absent; the freed key is not handed out again.
         */
        public final boolean removeView(View view) {
            int indexOfValue = this.views.indexOfValue(view);
            if (indexOfValue < 0) {
                return false;
            }
            this.views.removeAt(indexOfValue);
            return true;
        }

        public final int getCount() {
            return this.views.size();
        }

        /**
         * Looks up by key, not by position, and returns null for an unknown key.
         */
        public final View getView(int i) {
            return this.views.get(i);
        }

        /**
         * Maps a position to its key, or -1 when the position is out of range.
         */
        public final int getKeyAt(int i) {
            if (i < 0 || i >= this.views.size()) {
                return -1;
            }
            return this.views.keyAt(i);
        }
    }

    /**
     * Throws on null. A view can have only one parent, so one still inside a ViewGroup is taken
     * out before the RecyclerView adds it as a row; the list is refreshed only if the view was
     * new.
     */
    private void addFooterInternal(View view, ViewGroup.LayoutParams layoutParams) {
        if (view == null) {
            throw new IllegalArgumentException("the view to add must not be null!");
        }
        if ((view.getParent() instanceof ViewGroup) && view.getParent() != (Object) this.footerViews) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (this.footerViews.addView(view)) {
            safeNotifyDataSetChanged();
        }
    }

    /**
     * Same steps as addFooterInternal, for the header set.
     */
    private void addHeaderInternal(View view, ViewGroup.LayoutParams layoutParams) {
        if (view == null) {
            throw new IllegalArgumentException("the view to add must not be null");
        }
        if ((view.getParent() instanceof ViewGroup) && view.getParent() != (Object) this.headerViews) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (this.headerViews.addView(view)) {
            safeNotifyDataSetChanged();
        }
        clearStaleReferences();
    }

    public final void addFooterView(View view) {
        addFooterInternal(view, null);
    }

    public final void addHeaderView(View view) {
        addHeaderInternal(view, null);
    }

    private void clearStaleReferences() {
        for (WeakReference<Object> weakReference : this.referenceSet) {
            weakReference.get();
        }
    }

    /**
     * A view without layout params gets width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT); a
     * view that has them keeps their sizes. With a staggered grid the params are marked full span,
     * so the view takes a whole row instead of one column.
     */
    private RecyclerView.ViewHolder createHolderForView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int width = layoutParams == null ? -1 : layoutParams.width;
        int height = layoutParams == null ? -2 : layoutParams.height;
        if (this.fixLayoutParams) {
            if (this.staggered) {
                StaggeredGridLayoutManager.LayoutParams staggeredParams = new StaggeredGridLayoutManager.LayoutParams(width, height);
                staggeredParams.setFullSpan(true);
                view.setLayoutParams(staggeredParams);
            } else {
                view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
            }
        }
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * This and the other static accessors let the anonymous observer read and write this adapter's
     * private state.
     */
    public static boolean isSuppressNotify(HeaderFooterAdapter headerFooterAdapter) {
        return headerFooterAdapter.suppressNotify;
    }

    public static void cleanReferences(HeaderFooterAdapter headerFooterAdapter) {
        headerFooterAdapter.clearStaleReferences();
    }

    public static int setItemCountSnapshot(HeaderFooterAdapter headerFooterAdapter, int i) {
        headerFooterAdapter.itemCountSnapshot = i;
        return i;
    }

    /**
     * Any exception from the notify call is swallowed, for example the IllegalStateException
     * RecyclerView throws when notified during a layout pass, so that change goes unannounced.
     */
    private void safeNotifyDataSetChanged() {
        try {
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    public static int getItemCountSnapshot(HeaderFooterAdapter headerFooterAdapter) {
        return headerFooterAdapter.itemCountSnapshot;
    }

    /**
     * Adds 2048, turning a footer view type back into its key: -2047 gives key 1.
     */
    private static int toFooterViewType(int i) {
        return i + 2048;
    }

    /**
     * Adds 1024, turning a header view type back into its key: -1024 gives key 0.
     */
    private static int toHeaderViewType(int i) {
        return i + 1024;
    }

    /**
     * Both bounds matter: the lower one keeps footer types (-2048 and up) out, and the upper one
     * is the largest header type issued so far.
     */
    private boolean isHeaderViewType(int i) {
        return i >= -1024 && i <= this.headerTypeMax;
    }

    private boolean isFooterViewType(int i) {
        return i >= -2048 && i <= this.footerTypeMax;
    }

    public final boolean isFooterView(View view) {
        return this.footerViews.containsView(view);
    }

    public final boolean isHeaderView(View view) {
        return this.headerViews.containsView(view);
    }

    /**
     * Refreshes the list only when the view was actually present.
     */
    public final boolean removeFooterView(View view) {
        boolean removed = this.footerViews.removeView(view);
        if (removed) {
            safeNotifyDataSetChanged();
        }
        return removed;
    }

    public static RecyclerView.Adapter getInnerAdapter(HeaderFooterAdapter headerFooterAdapter) {
        return headerFooterAdapter.wrappedAdapter;
    }

    public static boolean isNotifyPending(HeaderFooterAdapter headerFooterAdapter) {
        return headerFooterAdapter.notifyPending;
    }

    /**
     * Registers the observer on the inner adapter at once, so its changes are tracked even before
     * this adapter is attached.
     */
    private HeaderFooterAdapter(RecyclerView.Adapter adapter, List<View> headers, List<View> footers) {
        this.wrappedAdapter = adapter;
        this.headerViews = new FixedViews(null);
        this.footerViews = new FixedViews(null);
        this.dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onChanged() {
                // Runs before any branch: a suppressed refresh ignores counts entirely, and a
                // pending refresh diffs against the snapshot through updateItemRange.
                HeaderFooterAdapter.cleanReferences(HeaderFooterAdapter.this);
                if (HeaderFooterAdapter.isSuppressNotify(HeaderFooterAdapter.this)) {
                    HeaderFooterAdapter.this.notifyDataSetChanged();
                    return;
                }
                if (HeaderFooterAdapter.isNotifyPending(HeaderFooterAdapter.this)) {
                    updateItemRange(HeaderFooterAdapter.getInnerAdapter(HeaderFooterAdapter.this).getItemCount());
                    return;
                }
                int itemCount = HeaderFooterAdapter.getInnerAdapter(HeaderFooterAdapter.this).getItemCount();
                // An unchanged non-zero count only refreshes the inner item range. An unknown
                // snapshot, a changed count or an empty inner adapter refreshes everything.
                if (itemCount == 0 || itemCount != HeaderFooterAdapter.getItemCountSnapshot(HeaderFooterAdapter.this)) {
                    try {
                        HeaderFooterAdapter.this.notifyDataSetChanged();
                    } catch (Exception ignored) {
                    }
                } else {
                    try {
                        HeaderFooterAdapter.this.notifyItemRangeChanged(HeaderFooterAdapter.this.getHeaderCount(), itemCount);
                    } catch (Exception ignored) {
                    }
                }
                // Saving the count lets the next onChanged tell whether the inner size changed.
                HeaderFooterAdapter.setItemCountSnapshot(HeaderFooterAdapter.this, itemCount);
            }

            // Turns a count change into range events, offset by the header count. Example with 2
            // headers and a snapshot of 5: a new count of 8 gives changed(2, 5) and inserted(7,
            // 3); a new count of 3 gives changed(2, 3) and removed(5, 2).
            private void updateItemRange(int i) {
                try {
                    int itemCountSnapshot = HeaderFooterAdapter.getItemCountSnapshot(HeaderFooterAdapter.this);
                    int headerCount = HeaderFooterAdapter.this.getHeaderCount();
                    if (itemCountSnapshot == -1) {
                        HeaderFooterAdapter.this.notifyDataSetChanged();
                    } else if (i == itemCountSnapshot) {
                        HeaderFooterAdapter.this.notifyItemRangeChanged(headerCount, i);
                    } else if (i > itemCountSnapshot) {
                        HeaderFooterAdapter.this.notifyItemRangeChanged(headerCount, itemCountSnapshot);
                        HeaderFooterAdapter.this.notifyItemRangeInserted(headerCount + itemCountSnapshot, i - itemCountSnapshot);
                    } else {
                        HeaderFooterAdapter.this.notifyItemRangeChanged(headerCount, i);
                        HeaderFooterAdapter.this.notifyItemRangeRemoved(headerCount + i, itemCountSnapshot - i);
                    }
                } catch (Exception ignored) {
                }
                // The snapshot is updated even if a notify call threw.
                HeaderFooterAdapter.setItemCountSnapshot(HeaderFooterAdapter.this, i);
            }

            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount) {
                HeaderFooterAdapter headerFooterAdapter = HeaderFooterAdapter.this;
                HeaderFooterAdapter.setItemCountSnapshot(headerFooterAdapter, HeaderFooterAdapter.getInnerAdapter(headerFooterAdapter).getItemCount());
                try {
                    HeaderFooterAdapter.this.notifyItemRangeChanged(HeaderFooterAdapter.this.getHeaderCount() + positionStart, itemCount);
                } catch (Exception ignored) {
                }
            }

            @Override
            public final void onItemRangeInserted(int positionStart, int itemCount) {
                HeaderFooterAdapter headerFooterAdapter = HeaderFooterAdapter.this;
                HeaderFooterAdapter.setItemCountSnapshot(headerFooterAdapter, HeaderFooterAdapter.getInnerAdapter(headerFooterAdapter).getItemCount());
                try {
                    HeaderFooterAdapter.this.notifyItemRangeInserted(HeaderFooterAdapter.this.getHeaderCount() + positionStart, itemCount);
                } catch (Exception ignored) {
                }
            }

            // Shifts the removed range past the headers; the snapshot is left as it was.
            @Override
            public final void onItemRangeRemoved(int positionStart, int itemCount) {
                try {
                    HeaderFooterAdapter.this.notifyItemRangeRemoved(HeaderFooterAdapter.this.getHeaderCount() + positionStart, itemCount);
                } catch (Exception ignored) {
                }
            }

            // Both positions are shifted by the header count, and a single move is reported.
            @Override
            public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                try {
                    HeaderFooterAdapter.this.notifyItemMoved(fromPosition + HeaderFooterAdapter.this.getHeaderCount(), toPosition + HeaderFooterAdapter.this.getHeaderCount());
                } catch (Exception ignored) {
                }
            }

            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                HeaderFooterAdapter headerFooterAdapter = HeaderFooterAdapter.this;
                HeaderFooterAdapter.setItemCountSnapshot(headerFooterAdapter, HeaderFooterAdapter.getInnerAdapter(headerFooterAdapter).getItemCount());
                try {
                    HeaderFooterAdapter.this.notifyItemRangeChanged(HeaderFooterAdapter.this.getHeaderCount() + positionStart, itemCount, payload);
                } catch (Exception ignored) {
                }
            }
        };
        // All three observer fields point at the one dataObserver instance.
        this.headerObserver = this.dataObserver;
        this.footerObserver = this.headerObserver;
        this.wrappedAdapter.registerAdapterDataObserver(this.footerObserver);
    }

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        this(adapter, null, null);
    }

    /**
     * Should be called once the RecyclerView has its layout manager and before fixed-view holders
     * are created, so that span sizes and the staggered flag apply; inner items get span 1.
     */
    public final void setupRecyclerView(RecyclerView recyclerView) {
        setupLayoutManager(recyclerView, (GridLayoutManager.SpanSizeLookup) null);
    }

    public final FixedViews getHeaderViews() {
        return this.headerViews;
    }

    /**
     * A header adapter, when set, takes over from the fixed header views for counting.
     */
    public final int getHeaderCount() {
        RecyclerView.Adapter adapter = this.headerAdapter;
        return adapter != null ? adapter.getItemCount() : this.headerViews.getCount();
    }

    public final int getFooterCount() {
        RecyclerView.Adapter adapter = this.footerAdapter;
        return adapter != null ? adapter.getItemCount() : this.footerViews.getCount();
    }

    /**
     * Any position below the header count counts as a header, negative ones included.
     */
    public final boolean isHeaderPosition(int i) {
        return i < getHeaderCount();
    }

    /**
     * Positions at or past headers plus inner items are footers; with 2 headers and 5 items,
     * footers start at 7.
     */
    public final boolean isFooterPosition(int i) {
        int headerCount = getHeaderCount();
        return i >= this.wrappedAdapter.getItemCount() + headerCount;
    }

    public final RecyclerView.Adapter getAdapter() {
        return this.wrappedAdapter;
    }

    @Override
    public final int getItemViewType(int i) {
        if (isHeaderPosition(i)) {
            RecyclerView.Adapter adapter = this.headerAdapter;
            // Fixed headers with keys 0 and 1 get types -1024 and -1023; raising headerTypeMax
            // lets isHeaderViewType accept them later.
            int itemViewType = adapter != null ? adapter.getItemViewType(i) : this.headerViews.getKeyAt(i);
            int viewType = itemViewType - 1024;
            this.headerTypeMax = Math.max(viewType, this.headerTypeMax);
            return viewType;
        }
        if (isFooterPosition(i)) {
            // With 2 headers and 5 inner items, position 8 is footer position 1.
            int footerPosition = i - this.wrappedAdapter.getItemCount() - getHeaderCount();
            RecyclerView.Adapter adapter = this.footerAdapter;
            int itemViewType = adapter != null ? adapter.getItemViewType(footerPosition) : this.footerViews.getKeyAt(footerPosition);
            int viewType = itemViewType - 2048;
            this.footerTypeMax = Math.max(viewType, this.footerTypeMax);
            return viewType;
        }
        // Inner view types are passed through unchanged, at the position shifted past the headers.
        return this.wrappedAdapter.getItemViewType(i - getHeaderCount());
    }

    @Override
    public final int getItemCount() {
        int footerCount = getFooterCount();
        int headerCount = getHeaderCount();
        // Rows are laid out as headers, then inner items, then footers, so the total is the sum of
        // the three counts.
        return footerCount + headerCount + this.wrappedAdapter.getItemCount();
    }

    @Override
    public final long getItemId(int i) {
        if (isHeaderPosition(i)) {
            RecyclerView.Adapter adapter = this.headerAdapter;
            // Without a header adapter, the view type serves as the id, and it differs for each
            // fixed view because keys are unique.
            return adapter != null ? adapter.getItemId(i) : getItemViewType(i);
        } else if (isFooterPosition(i)) {
            RecyclerView.Adapter adapter = this.footerAdapter;
            return adapter != null ? adapter.getItemId(i) : getItemViewType(i);
        } else {
            return this.wrappedAdapter.getItemId(i);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registering an observer that is already registered makes RecyclerView.Adapter throw, so
        // the observer is removed before it is added again.
        if (this.wrappedAdapter.hasObservers()) {
            this.wrappedAdapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        this.wrappedAdapter.registerAdapterDataObserver(this.dataObserver);
        // Attach is forwarded to the inner adapter and to any header or footer adapter, with their
        // observers re-registered in the same way.
        this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.Adapter adapter = this.headerAdapter;
        if (adapter != null) {
            adapter.onAttachedToRecyclerView(recyclerView);
            this.headerAdapter.unregisterAdapterDataObserver(this.headerObserver);
            this.headerAdapter.registerAdapterDataObserver(this.headerObserver);
        }
        RecyclerView.Adapter adapter2 = this.footerAdapter;
        if (adapter2 != null) {
            adapter2.onAttachedToRecyclerView(recyclerView);
            this.footerAdapter.unregisterAdapterDataObserver(this.footerObserver);
            this.footerAdapter.registerAdapterDataObserver(this.footerObserver);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (i >= getHeaderCount() && i < this.wrappedAdapter.getItemCount() + getHeaderCount()) {
            this.wrappedAdapter.onBindViewHolder(holder, i - getHeaderCount());
            return;
        }
        if (i < getHeaderCount()) {
            RecyclerView.Adapter adapter = this.headerAdapter;
            if (adapter != null) {
                adapter.onBindViewHolder(holder, i);
                return;
            }
            return;
        }
        if (i < this.wrappedAdapter.getItemCount() + getHeaderCount()) {
            return;
        }
        RecyclerView.Adapter adapter = this.footerAdapter;
        if (adapter != null) {
            adapter.onBindViewHolder(holder, i - getHeaderCount() - this.wrappedAdapter.getItemCount());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        if (list.isEmpty()) {
            onBindViewHolder(holder, i);
            return;
        }
        if (i >= getHeaderCount() && i < this.wrappedAdapter.getItemCount() + getHeaderCount()) {
            this.wrappedAdapter.onBindViewHolder(holder, i - getHeaderCount(), list);
            return;
        }
        if (i < getHeaderCount()) {
            RecyclerView.Adapter adapter = this.headerAdapter;
            if (adapter != null) {
                adapter.onBindViewHolder(holder, i, list);
                return;
            }
            return;
        }
        if (i < this.wrappedAdapter.getItemCount() + getHeaderCount()) {
            return;
        }
        RecyclerView.Adapter adapter = this.footerAdapter;
        if (adapter != null) {
            adapter.onBindViewHolder(holder, i - getHeaderCount() - this.wrappedAdapter.getItemCount(), list);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (isHeaderViewType(i)) {
            int headerViewType = toHeaderViewType(i);
            RecyclerView.Adapter adapter = this.headerAdapter;
            return adapter == null ? createHolderForView(this.headerViews.getView(headerViewType)) : adapter.onCreateViewHolder(viewGroup, headerViewType);
        } else if (isFooterViewType(i)) {
            int footerViewType = toFooterViewType(i);
            RecyclerView.Adapter adapter = this.footerAdapter;
            return adapter == null ? createHolderForView(this.footerViews.getView(footerViewType)) : adapter.onCreateViewHolder(viewGroup, footerViewType);
        } else {
            return this.wrappedAdapter.onCreateViewHolder(viewGroup, i);
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.wrappedAdapter.hasObservers()) {
            this.wrappedAdapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        RecyclerView.Adapter adapter = this.headerAdapter;
        if (adapter != null) {
            adapter.onDetachedFromRecyclerView(recyclerView);
            this.headerAdapter.unregisterAdapterDataObserver(this.headerObserver);
        }
        RecyclerView.Adapter adapter2 = this.footerAdapter;
        if (adapter2 != null) {
            adapter2.onDetachedFromRecyclerView(recyclerView);
            this.footerAdapter.unregisterAdapterDataObserver(this.footerObserver);
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int itemViewType = holder.getItemViewType();
        if (isHeaderViewType(itemViewType)) {
            RecyclerView.Adapter adapter = this.headerAdapter;
            if (adapter != null) {
                adapter.onViewAttachedToWindow(holder);
                return;
            }
            return;
        }
        if (isFooterViewType(itemViewType)) {
            RecyclerView.Adapter adapter = this.footerAdapter;
            if (adapter != null) {
                adapter.onViewAttachedToWindow(holder);
                return;
            }
            return;
        }
        this.wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int itemViewType = holder.getItemViewType();
        if (isHeaderViewType(itemViewType)) {
            RecyclerView.Adapter adapter = this.headerAdapter;
            if (adapter != null) {
                adapter.onViewDetachedFromWindow(holder);
                return;
            }
            return;
        }
        if (isFooterViewType(itemViewType)) {
            RecyclerView.Adapter adapter = this.footerAdapter;
            if (adapter != null) {
                adapter.onViewDetachedFromWindow(holder);
                return;
            }
            return;
        }
        this.wrappedAdapter.onViewDetachedFromWindow(holder);
    }

    /**
     * For a grid, installs a span lookup where header and footer rows take the full span count and
     * inner rows use the given lookup, or 1 when there is none.
     */
    private void setupLayoutManager(RecyclerView recyclerView, final GridLayoutManager.SpanSizeLookup lookup) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Headers and footers span the full row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int i) {
                    if (HeaderFooterAdapter.this.isHeaderPosition(i) || HeaderFooterAdapter.this.isFooterPosition(i)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    GridLayoutManager.SpanSizeLookup spanSizeLookup = lookup;
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(i);
                    }
                    return 1;
                }
            });
        }
        // Only records the flag; createHolderForView makes staggered full-span params from it
        // later.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            this.staggered = true;
        }
    }

    @Override
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }
}
