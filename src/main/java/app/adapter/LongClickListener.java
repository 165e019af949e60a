/*
 * Starts multi-select when a row in a download list or local file list is long-pressed. The
 * adapter, item and position are fixed when the listener is made. Modes 0 and 1 both treat the
 * adapter as a DownloadTaskAdapter holding UiDownloadItem, and any other mode treats it as a
 * FileAdapter holding UiLocalItem. In the ClosableMode state, a press turns on selection mode,
 * records the item's key and redraws its row. In the BackMode state, it does nothing.
 */
package app.adapter;

import android.view.View;

import app.download.scene.ListEntry;
import app.download.scene.UiDownloadItem;
import app.download.scene.UiLocalItem;
import app.keys.SelectionKey;
import top.calmetra.talnotia.adapter.multiple.BackMode;
import top.calmetra.talnotia.adapter.multiple.ClosableMode;
import top.calmetra.talnotia.adapter.multiple.ViewState;
import app.ui.callback.RecyclerViewAdapter;

public final class LongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final RecyclerViewAdapter adapter;
    public final Object item;
    public final int position;

    /**
     * The adapter and item must match the mode, because onLongClick casts them to the types that
     * mode picks.
     */
    public LongClickListener(RecyclerViewAdapter recyclerViewAdapter, Object item, int position, int mode) {
        this.mode = mode;
        this.adapter = recyclerViewAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        BackMode back = BackMode.INSTANCE;
        ClosableMode closable = ClosableMode.INSTANCE;
        boolean z = false;
        final int i = this.position;
        Object obj = this.item;
        RecyclerViewAdapter recyclerViewAdapter = this.adapter;
        switch (this.mode) {
            case 0:
                DownloadTaskAdapter downloadTaskAdapter = (DownloadTaskAdapter) recyclerViewAdapter;
                UiDownloadItem uiDownloadItem = (UiDownloadItem) obj;
                ViewState state = downloadTaskAdapter.getSelectionState();
                // When the check against ClosableMode passes, the press counts as handled and true
                // is returned. When only the check against BackMode passes, false is returned and
                // the view treats the press as unhandled. Any other state throws
                // NoWhenBranchMatchedException.
                if (o5.h_2.s(state, closable)) {
                    downloadTaskAdapter.setSelectionMode(true);
                    // Download items are keyed by their videoIndex and videoId together.
                    downloadTaskAdapter.getSelectedKeys().add(new SelectionKey(uiDownloadItem.videoIndex, uiDownloadItem.videoId));
                    o5.h_2.x0(downloadTaskAdapter);
                    // The key is added before the row is marked changed, so the row is rebound
                    // only after the key is in the set.
                    downloadTaskAdapter.notifyItemChanged(i);
                    z = true;
                } else if (!o5.h_2.s(state, back)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return z;
            case 1:
                DownloadTaskAdapter downloadTaskAdapter2 = (DownloadTaskAdapter) recyclerViewAdapter;
                UiDownloadItem uiDownloadItem2 = (UiDownloadItem) obj;
                ViewState state2 = downloadTaskAdapter2.getSelectionState();
                if (o5.h_2.s(state2, closable)) {
                    downloadTaskAdapter2.setSelectionMode(true);
                    downloadTaskAdapter2.getSelectedKeys().add(new SelectionKey(uiDownloadItem2.videoIndex, uiDownloadItem2.videoId));
                    o5.h_2.x0(downloadTaskAdapter2);
                    downloadTaskAdapter2.notifyItemChanged(i);
                    z = true;
                } else if (!o5.h_2.s(state2, back)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return z;
            default:
                FileAdapter fileAdapter = (FileAdapter) recyclerViewAdapter;
                ListEntry localEntry = (UiLocalItem) obj;
                ViewState state3 = fileAdapter.getSelectionState();
                if (o5.h_2.s(state3, closable)) {
                    fileAdapter.setSelectionMode(true);
                    // Local entries are keyed by getId() alone, in the adapter's set of selected
                    // ids.
                    fileAdapter.getSelectedIds().add(localEntry.getId());
                    o5.h_2.x0(fileAdapter);
                    fileAdapter.notifyItemChanged(i);
                    z = true;
                } else if (!o5.h_2.s(state3, back)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return z;
        }
    }
}
