/*
 * An observable property that holds a list's ViewState and starts as ClosableMode. Kotlin calls
 * afterChange on every assignment, even when the new value equals the old one. kind picks the
 * adapter type: 0 for download tasks, 1 for files, any other value for entries. Each branch clears
 * that adapter's selection, calls refresh, passes the new state to the adapter's callback and
 * rebinds every row.
 */
package app.adapter;

import top.calmetra.talnotia.adapter.multiple.ClosableMode;
import top.calmetra.talnotia.adapter.multiple.ViewState;
import app.ui.callback.RecyclerViewAdapter;

public final class PropertyChangeHandler extends kotlin.properties.ObservableProperty {
    public final int kind;
    public final RecyclerViewAdapter adapter;

    /**
     * The adapter must be of the type that kind selects, or afterChange fails with
     * ClassCastException.
     */
    public PropertyChangeHandler(RecyclerViewAdapter recyclerViewAdapter, int i) {
        super(ClosableMode.INSTANCE);
        this.kind = i;
        this.adapter = recyclerViewAdapter;
    }

    @Override
    public final void afterChange(kotlin.reflect.KProperty property, Object oldValue, Object newValue) {
        RecyclerViewAdapter recyclerViewAdapter = this.adapter;
        switch (this.kind) {
            case 0:
                o5.h_2.J(property, "property");
                ViewState backState = (ViewState) newValue;
                DownloadTaskAdapter downloadTaskAdapter = (DownloadTaskAdapter) recyclerViewAdapter;
                // The selection is emptied before the rows are rebound, so no row is drawn with a
                // key left over from the previous state.
                downloadTaskAdapter.getSelectedKeys().clear();
                downloadTaskAdapter.refresh();
                downloadTaskAdapter.getItemLongClickAction().invoke(backState);
                // Every position from 0 up to getItemCount() is marked changed, so all bound rows
                // rebind for the new state.
                downloadTaskAdapter.notifyItemRangeChanged(0, downloadTaskAdapter.getItemCount());
                return;
            case 1:
                o5.h_2.J(property, "property");
                ViewState backState2 = (ViewState) newValue;
                FileAdapter fileAdapter = (FileAdapter) recyclerViewAdapter;
                fileAdapter.getSelectedIds().clear();
                fileAdapter.refresh();
                fileAdapter.getStateFilter().invoke(backState2);
                fileAdapter.notifyItemRangeChanged(0, fileAdapter.getItemCount());
                return;
            default:
                o5.h_2.J(property, "property");
                ViewState backState3 = (ViewState) newValue;
                EntryAdapter entryAdapter = (EntryAdapter) recyclerViewAdapter;
                entryAdapter.getSelectedIds().clear();
                entryAdapter.refresh();
                entryAdapter.getStateFilter().invoke(backState3);
                entryAdapter.notifyItemRangeChanged(0, entryAdapter.getItemCount());
                return;
        }
    }
}
